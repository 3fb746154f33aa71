// Stands in for: the server's endpoints of my library: loved, bought, history, collected tags (issue 8).
package standin;

final class MediaLibApi {
    private MediaLibApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;
    }
}

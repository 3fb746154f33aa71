// Stands in for: the server's endpoints of playing a video and its actions: detail, buy, love, history, download, stills (issue 7).
package standin;

final class PlayApi {
    private PlayApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;
    }
}

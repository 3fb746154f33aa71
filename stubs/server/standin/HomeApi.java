// Stands in for: the server's endpoints of the home tab: video/index, video/moduleDetail (issue 5).
package standin;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;
    }
}

// Stands in for: the server's endpoints of invite and share, messages, FAQ, app centre (issue 12).
package standin;

final class MessageApi {
    private MessageApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;
    }
}

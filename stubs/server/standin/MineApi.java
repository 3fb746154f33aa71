// Stands in for: the server's endpoints of the account: login by credential, phone, password, avatars, profile (issue 11).
package standin;

final class MineApi {
    private MineApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;
    }
}

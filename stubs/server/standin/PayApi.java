// Stands in for: the server's endpoints of VIP, coins, orders, exchange codes, bills (issue 9); orders stay unpaid.
package standin;

final class PayApi {
    private PayApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;
    }
}

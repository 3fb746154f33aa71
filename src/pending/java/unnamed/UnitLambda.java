package unnamed;

import d0.n;
import d0.t.b.a;
import d0.t.c.j;

public final class UnitLambda extends j implements a<n> {
    public final int kind;
    public static final UnitLambda FOUR = new UnitLambda(4);
    public static final UnitLambda ONE = new UnitLambda(1);
    public static final UnitLambda TWO = new UnitLambda(2);
    public static final UnitLambda THREE = new UnitLambda(3);
    public static final UnitLambda ZERO = new UnitLambda(0);

    public UnitLambda(int i) {
        super(0);
        this.kind = i;
    }

    @Override // d0.t.b.a
    public final n invoke() {
        switch (this.kind) {
            case 0:
                return n.a;
            case 1:
                return n.a;
            case 2:
                return n.a;
            case 3:
                return n.a;
            case 4:
                return n.a;
            default:
                throw null;
        }
    }
}

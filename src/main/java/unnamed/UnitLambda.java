/*
 * A no-argument callback that does nothing and returns Unit for each kind from 0 to 4. The five
 * constants are shared instances, one per kind. Kinds outside that range throw a
 * NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class UnitLambda extends Lambda<Unit> implements Function0<Unit> {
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
    public final Unit invoke() {
        // Every branch returns the same Unit, so the five constants behave the same when run.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}

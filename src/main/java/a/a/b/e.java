package a.a.b;

public final class e {

    /**
     * Mutable int holder, shared by reference so a Runnable can advance it.
     */
    public static final class a_2 {
        public int a;
    }

    private e() {
    }
}

package u5;

/* Stand-in for the Mobile Ads flag reader (short name al): static d, whose c reads a flag's value. */
public final class al {
    public static final al d = new al();

    public final Reader c = new Reader();

    public static final class Reader {
        public Boolean a(no flag) {
            return flag.value;
        }
    }
}

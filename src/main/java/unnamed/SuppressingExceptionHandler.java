package unnamed;

public final class SuppressingExceptionHandler extends y80 {
    // Both exceptions are deliberately ignored.
    @Override
    public final void a(Throwable th, Throwable th2) {
    }
}

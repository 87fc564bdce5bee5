package melvetix.android.grox;

public final class R {
  private R() {}
}

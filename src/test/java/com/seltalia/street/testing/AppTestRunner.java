package com.seltalia.street.testing;

import java.io.IOException;
import java.io.UncheckedIOException;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import streetserver.StreetServer;

/**
 * Robolectric's runner, except that this class and the replacement backend's classes are not
 * loaded again in each sandbox: a test with its own @Config(shadows=...) runs in a sandbox of its
 * own, and every sandbox must still reach the one server of the test JVM held here.
 */
public class AppTestRunner extends RobolectricTestRunner {
  private static StreetServer server;

  public AppTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  public static synchronized StreetServer server() {
    if (server == null) {
      try {
        server = new StreetServer(Integer.getInteger("street.server.port"));
        server.start();
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return server;
  }

  @Override
  protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
    return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        .doNotAcquireClass(AppTestRunner.class.getName())
        .doNotAcquirePackage("streetserver.")
        .build();
  }
}

package oracle.bi.nanserver.instrumentation.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Attaches the agent to this JVM with the test bi.properties and dvt.properties, which select the
 * nested fixture classes below. The fixtures are first loaded after the attach, so the agent
 * rewrites them. The JVM needs -Djdk.attach.allowAttachSelf=true, and, as ASM 3 writes the trace
 * builder's accessors without stack map frames, -XX:+UnlockDiagnosticVMOptions
 * -XX:-BytecodeVerificationRemote.
 */
public class InstrumentationHelperTest
{
  // a constant, so that naming the fixture does not load it before the attach
  private static final String SCALE =
    "oracle.bi.nanserver.instrumentation.chart.InstrumentationHelperTest$BIChart.scale(Ljava/lang/String;I)Ljava/lang/String;";

  @BeforeClass
  public static void attach()
  {
    InstrumentationHelper.instrument();
    assertTrue(InstrumentationHelper.instrumented);
  }

  @Test
  public void callIntoInstrumentedClassIsTraced()
  {
    InstrumentationHelper.clearAllBuffers();
    assertEquals("bar6", new BIChart().scale("bar", 3));
    String trace = InstrumentationHelper.getBIDumpString();
    assertTrue(trace, trace.contains("[BI] > " + SCALE + " [bar, 3] "));
    assertTrue(trace, trace.contains("[BI] < " + SCALE + " "));
  }

  @Test
  public void clearedBuffersGiveAnEmptyTrace()
  {
    new BIChart().scale("bar", 3);
    assertFalse(InstrumentationHelper.getBIDumpString().isEmpty());
    InstrumentationHelper.clearAllBuffers();
    assertEquals("", InstrumentationHelper.getBIDumpString());
  }

  @Test
  public void excludedClassStaysUntraced()
  {
    InstrumentationHelper.clearAllBuffers();
    assertEquals("bar6", new BIChartExcluded().scale("bar", 3));
    new BIChart().scale("bar", 3);
    String trace = InstrumentationHelper.getBIDumpString();
    assertTrue(trace, trace.contains(SCALE));
    assertFalse(trace, trace.contains("BIChartExcluded"));
  }

  /**
   * Traced: its name contains the classnames fragment. The string concatenation makes ASM 3 fail
   * on it unless javac compiles concatenation inline (-XDstringConcat=inline).
   */
  public static class BIChart
  {
    public String scale(String label, int n)
    {
      return label + n * 2;
    }
  }

  /** Contains the classnames fragment too, but is on the exclusion list. */
  public static class BIChartExcluded
  {
    public String scale(String label, int n)
    {
      return label + n * 2;
    }
  }

  /** Trace builder of the BI buffer: the agent adds the shared builder and its public accessors. */
  public static class BITrace
  {
  }

  /** Trace builder of the DVT buffer. */
  public static class DVTTrace
  {
  }
}

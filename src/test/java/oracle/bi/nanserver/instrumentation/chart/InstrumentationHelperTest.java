package oracle.bi.nanserver.instrumentation.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.svs.service.BISvsManager;
import oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartViewGenSvsOpts;

import standin.server.StandInServer;

/**
 * Attaches the agent with the shipped bi.properties and dvt.properties, then logs on to the
 * stand-in and generates a chart, whose calls the agent traces. The JVM needs
 * -Djdk.attach.allowAttachSelf=true, and, as ASM 3 writes the trace builder's accessors without
 * stack map frames, -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote.
 */
public class InstrumentationHelperTest
{
  @BeforeClass
  public static void attach()
  {
    // The agent is attached once for the class, after JUnit has already loaded its JDK classes.
    InstrumentationHelper.instrument();
    assertTrue(InstrumentationHelper.instrumented);
  }

  private static void generateChart() throws Exception
  {
    StandInFixture.logon();
    ChartViewGenSvsOpts opts = new ChartViewGenSvsOpts();
    opts.outputForm = OutputForm.XML;
    opts.ostream = new ByteArrayOutputStream();
    assertTrue(BISvsManager.getViewGenSvs().generateView("/shared/Sales/Revenue", "dvtchart!1", opts));
  }

  /**
   * Run by the check below in a JVM of its own, where instrument() comes before the JDK classes
   * that this JVM loaded for JUnit's annotations: instrument(), the program's start, logon, a
   * chart, the dumps.
   */
  public static void main(String[] args) throws Exception
  {
    // instrument() must run before anything else, so the classes it traces are loaded afterwards.
    InstrumentationHelper.instrument();
    // the program starts: the service manager registers the services
    BISvsManager.getSecuritySvs();
    try
    {
      generateChart();
      System.out.print(InstrumentationHelper.getBIDumpString() + InstrumentationHelper.getDVTDumpString());
    }
    finally
    {
      // The server is stopped even when the chart fails, and the process exit code then reports
      // the failure.
      StandInServer.stop();
    }
  }

  @Test
  public void chartIsTracedWhenInstrumentComesFirst() throws Exception
  {
    // The child uses this JVM's java, class path and the flags the class comment lists.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djdk.attach.allowAttachSelf=true",
                                   "-XX:+UnlockDiagnosticVMOptions", "-XX:-BytecodeVerificationRemote",
                                   "-cp", System.getProperty("java.class.path"), InstrumentationHelperTest.class.getName())
      .redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(out, 0, p.waitFor());
    // One line from each buffer shows that both the BI and the DVT tracers saw the chart.
    assertTrue(out, out.contains("[BI] > oracle.bi.nanserver.svs.viewgen.dvt.chart.ChartProcessorBase.generateChart("));
    assertTrue(out, out.contains("[DVT] > oracle.dss.graph.BaseTitle.setText(Ljava/lang/String;)V [Revenue] "));
  }

  @Test
  public void clearedBuffersGiveAnEmptyTrace() throws Exception
  {
    generateChart();
    // A chart made in this JVM is traced too, so both buffers hold something before the clear.
    assertFalse(InstrumentationHelper.getBIDumpString().isEmpty());
    assertFalse(InstrumentationHelper.getDVTDumpString().isEmpty());
    InstrumentationHelper.clearAllBuffers();
    assertEquals("", InstrumentationHelper.getBIDumpString());
    assertEquals("", InstrumentationHelper.getDVTDumpString());
  }
}

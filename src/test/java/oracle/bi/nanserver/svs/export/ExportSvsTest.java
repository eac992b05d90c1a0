package oracle.bi.nanserver.svs.export;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;

import oracle.bi.nanserver.StandInFixture;
import oracle.bi.nanserver.fwk.common.OutputForm;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.bi.nanserver.svs.metadata.Report;
import oracle.bi.nanserver.svs.service.BISvsManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExportSvsTest
{
  private static final String REVENUE = "/shared/Sales/Revenue";

  private static ExportSvs svs;

  @BeforeClass
  public static void logon() throws Exception
  {
    StandInFixture.logon();
    // Fetched through getServiceInternal, not a public getter.
    svs = BISvsManager.getServiceInternal(ExportSvs.class, null);
  }

  private static String text(ViewExportResult r)
  {
    // Decodes the payload as UTF-8; only meaningful for the text forms.
    return new String(r.data, StandardCharsets.UTF_8);
  }

  @Test
  public void exportReportViewInEachOutputForm() throws Exception
  {
    // the form each request comes back in, and how its content starts (null: a raster image)
    Map<OutputForm, Object[]> expected = new EnumMap<OutputForm, Object[]>(OutputForm.class);
    expected.put(OutputForm.PDF, new Object[] { OutputForm.PDF, "%PDF-" });
    expected.put(OutputForm.PNG, new Object[] { OutputForm.PNG, null });
    expected.put(OutputForm.JPEG, new Object[] { OutputForm.JPEG, null });
    expected.put(OutputForm.SVG, new Object[] { OutputForm.SVG, "<?xml" });
    expected.put(OutputForm.XML, new Object[] { OutputForm.XML, "<?xml" });
    expected.put(OutputForm.SWF, new Object[] { OutputForm.SWF, "FWS" });
    for (OutputForm form : OutputForm.values())
    {
      // Any form missing from the map is expected to come back as HTML, as a MIME document.
      // assertSame holds because enum constants are singletons.
      Object[] exp = expected.containsKey(form) ? expected.get(form) : new Object[] { OutputForm.HTML, "MIME-Version:" };
      ViewExportResult r = svs.exportReportView(REVENUE, "en", form, null);
      assertSame(form.name(), exp[0], r.format);
      if (exp[1] == null)
      {
        // Raster forms are checked only by decoding: a non-null image from ImageIO shows the bytes
        // form a readable image.
        assertNotNull(form.name(), ImageIO.read(new ByteArrayInputStream(r.data)));
      }
      else
      {
        assertTrue(form.name(), text(r).startsWith((String) exp[1]));
        // the table view's rows are in the rendering
        assertTrue(form.name(), text(r).contains("980.25"));
      }
    }
  }

  @Test
  public void exportReportViewXMLRendersTheCurrentView() throws Exception
  {
    String xml = new String(Files.readAllBytes(Paths.get(ExportSvsTest.class
        .getResource("/standin/catalog/shared/Sales/Revenue.xml").toURI())), StandardCharsets.UTF_8);
    // the chart view, labelled by year and category
    String svg = text(svs.exportReportViewXML(xml.replace("currentView=\"0\"", "currentView=\"1\""), "en", OutputForm.SVG, null));
    // A chart label joins year and category, showing the chart view was rendered rather than the
    // table.
    assertTrue(svg, svg.contains(">2025 Audio<"));
  }

  @Test
  public void exportReportViewOfReportObject() throws Exception
  {
    Report report = (Report) BISvsManager.getMetadataSvs().getMetadataObjDefn(REVENUE, null);
    ViewExportResult r = svs.exportReportView(report, "en", OutputForm.HTML, null);
    assertSame(OutputForm.HTML, r.format);
    // The Video row for 2025 appears as plain table cells, with the revenue printed without
    // decimals.
    assertTrue(text(r).contains("<td>Video</td><td>2025</td><td>1105</td>"));
    // A null Report yields null instead of an error.
    assertNull(svs.exportReportView((Report) null, "en", OutputForm.HTML, null));
  }

  @Test
  public void unknownReportPathGivesTheCatalogError() throws Exception
  {
    try
    {
      svs.exportReportView("/shared/Sales/No Such Report", "en", OutputForm.PDF, null);
      fail("unknown report path");
    }
    catch (BISvsException expected)
    {
      // Compares codes, not messages, so the check holds whatever the message text says.
      assertEquals(SvsMessage.METADATA_SVS_CATALOG_OBJ_MISSING.getCode(), expected.getCode());
    }
  }
}

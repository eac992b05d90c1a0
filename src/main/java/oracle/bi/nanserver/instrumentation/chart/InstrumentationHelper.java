package oracle.bi.nanserver.instrumentation.chart;

import com.sun.tools.attach.AgentInitializationException;
import com.sun.tools.attach.AgentLoadException;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.instrumentation.SelfAttacherAgent;

import org.objectweb.asm.ClassVisitor;

/**
 * Wrapper around the instrumentor related calls.
 */
public class InstrumentationHelper
{
  /**
   * The same resource path keys both the agent argument string and the buffer lookups below, so
   * renaming it here changes which buffer is cleared and dumped.
   */
  private static final String BI_PROP_FILE_NAME = "oracle/bi/nanserver/instrumentation/chart/bi.properties";
  private static final String DVT_PROP_FILE_NAME = "oracle/bi/nanserver/instrumentation/chart/dvt.properties";

  // for loading the instrumentor
  private static final String SYS_LOADER_PEER_CLASS = "com.siebel.analytics.javahost.ApplicationImpl";
  private static final String SYS_LOADER_PEER_CLASS_METHOD = "compClassLoader";

  public static boolean instrumented = false;

  /**
   *  Attach the agent to this VM
   */
  public static void instrument()
  {
    try
    {
      // get asm jar from class path
      List<String> asmJars = new ArrayList<String>();
      try
      {
        // Resolves the file-system location of the jar that holds ClassVisitor; a leading slash is
        // stripped so the path stays usable where the URI path carries one before a drive letter.
        String asmCp = ClassVisitor.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath();
        if (asmCp.charAt(0) == '/') asmCp = asmCp.substring(1);
        asmJars.add(asmCp);

        // add provided jars
        asmJars.add(asmCp.replace("asm-3.1", "asm-util-3.1"));
        asmJars.add(asmCp.replace("asm-3.1", "asm-commons-3.1"));

        // just reset for now
        asmJars.clear();
      }
      catch (URISyntaxException e)
      {
        e.printStackTrace();
      }

      // create agentargs from properties
      StringBuilder agentArgsSb = new StringBuilder();
      // Agent argument layout: "~~~" separates the peer class from its method and the two property
      // files from each other, while "%%%" separates the loader part from the property-file part.
      agentArgsSb.append(SYS_LOADER_PEER_CLASS).append("~~~")  // use ApplicationImpl to get the comp classloader
                 .append(SYS_LOADER_PEER_CLASS_METHOD).append("%%%")
                 .append(DVT_PROP_FILE_NAME).append("~~~")
                 .append(BI_PROP_FILE_NAME);

      // load the agent
      SelfAttacherAgent.loadAgent(asmJars, agentArgsSb.toString());

      // Set only when loadAgent returns without throwing; any caught failure below leaves it
      // false.
      instrumented = true;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    catch (AgentInitializationException e)
    {
      e.printStackTrace();
    }
    catch (AgentLoadException e)
    {
      e.printStackTrace();
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Clear the cross JVM timing buffers.
   */
  public static void clearAllBuffers()
  {
    SelfAttacherAgent.clearAllBuffers(BI_PROP_FILE_NAME, DVT_PROP_FILE_NAME);
  }

  /**
   * Get BI timing buffer.
   * @return result string
   */
  public static String getBIDumpString()
  {
    return SelfAttacherAgent.getDumpString(BI_PROP_FILE_NAME);
  }

  /**
   * Get DVT timing buffer.
   * @return result string
   */
  public static String getDVTDumpString()
  {
    return SelfAttacherAgent.getDumpString(DVT_PROP_FILE_NAME);
  }
}

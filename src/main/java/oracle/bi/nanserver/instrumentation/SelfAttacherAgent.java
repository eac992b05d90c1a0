/*
 * Attaches an agent to the running JVM and installs the class transformers that instrument it.
 * loadAgent marks this JVM with a random system property and attaches by process id, or scans
 * every attachable VM for the one carrying that property. It can store the context class loader in
 * a named static field, then writes a temporary jar holding this class under an Agent-Class
 * manifest and loads it with the options string. agentmain runs after that load: it reads the
 * loader back, loads the worker through it and registers one transformer per properties file.
 * clearAllBuffers and getDumpString later call the methods generated on the trace builder class by
 * reflection.
 */
package oracle.bi.nanserver.instrumentation;

import com.sun.tools.attach.AgentInitializationException;
import com.sun.tools.attach.AgentLoadException;
import com.sun.tools.attach.AttachNotSupportedException;
import com.sun.tools.attach.VirtualMachine;
import com.sun.tools.attach.VirtualMachineDescriptor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

/**
 * A class which can be used to self-attach an agent to the current
 * JVM.  This works by extracting the contents of this class to a
 * temporary jar file, creating an Agent-Class manifest entry pointed
 * at this class, and loading the jar file as a VirtualMachine agent.
 */
public class SelfAttacherAgent {

   /**
    * Splits comma lists and drops the whitespace around each comma, so "a , b,c" becomes [a, b,
    * c].
    */
   private static final String  PROP_REGEX                 = "\\s*,\\s*";
   /**
    * These are the keys read from each properties file. The list values are split with PROP_REGEX,
    * and the two single names are used as given.
    */
   private static final String  CLASSNAMES                 = "classnames";
   private static final String  EXCLUDECLASSNAMES          = "excludeclassnames";
   private static final String  METHODNAMES                = "methodnames";
   private static final String  EXCLUDEMETHODNAMES         = "excludemethodnames";
   private static final String  PARENTCALLERCONTEXT        = "parentcallercontext";
   private static final String  TRACEBUILDERCLASSNAME      = "tracebuilderclassname";
   private static final String  PRINTABLECLASSES           = "printableclasses";

   
   /**
    * With a loader the options read "CLASS~~~FIELD%%%p1.properties~~~p2.properties"; without one
    * they are just the properties list. Neither delimiter contains regex metacharacters, so
    * String.split treats them literally.
    */
   public static final String OPTION_DELIM     = "%%%";
   public static final String META_PARAM_DELIM = "~~~";
      
   // need to pass options for instrumentation-logging, and any contextClassLoader
    public static void loadAgent(List<String> jars, String options) throws IOException, AgentInitializationException, AgentLoadException, InterruptedException {
      // A random UUID combined with nanoTime gives a value that no other JVM will hold. Finding
      // the same property in an attached VM shows it is this process.
      String magic = UUID.randomUUID().toString() + "/" + System.nanoTime();
      System.setProperty("magic", magic);

      // The runtime name commonly has the form "pid@host", so the text before '@' is tried as the
      // process id.
      String processName = ManagementFactory.getRuntimeMXBean().getName();
      int atIndex = processName.indexOf("@");
      if (atIndex >= 0) {
         processName = processName.substring(0, atIndex);
      }

      VirtualMachine vm = null;
      try {
         vm = VirtualMachine.attach(processName);
         // The attach may reach a different VM, so it is accepted only if it reports the same
         // magic property.
         if (!magic.equals(vm.getSystemProperties().getProperty("magic"))) 
         {
             vm = null;
         }
      } catch (IOException e) {
      } catch (AttachNotSupportedException e) {}


      if (vm == null)  // only try this if the above fails
      {
         // The scan stops at the first VM whose properties contain the magic value. Attach
         // failures for any single VM are ignored and the scan continues.
         for (VirtualMachineDescriptor vmd : VirtualMachine.list())
         {
            try{
               vm = VirtualMachine.attach(vmd);
               if (!magic.equals(vm.getSystemProperties().getProperty("magic")))
               {
                  vm = null;
               }
               else
               {
                  break;
               }
            } catch (IOException e) {
            } catch (AttachNotSupportedException e) {}
         }
      }

      // If no VM matches, the method returns quietly and no agent or transformer is installed.
      if (vm == null)
      {
         // none found.
         return;
      }

      System.out.println("Attached to VM:"+vm.id()+"/"+vm.provider().type());

      try {
         // make the classLoader available to the instrumentation worker
         String bits[] = options.split(OPTION_DELIM);
         if (bits.length > 1)
         {
            String sCLDetails[] = bits[0].split(META_PARAM_DELIM);
            String className = sCLDetails[0];
            String fieldName = sCLDetails[1];
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Field f = Class.forName(className).getDeclaredField(fieldName);
            f.set(null,cl);
         }
    
      } catch (Exception ignore) {
         // too bad... not critical
         ignore.printStackTrace();
      }

      // The full options string is passed on unchanged, so agentmain sees the same loader prefix
      // and reads back the loader stored just above.
      vm.loadAgent(createJar(jars).getAbsolutePath(),options);
      // acquire and release the class lock before detaching
      synchronized(SelfAttacherAgent.class) {}
      vm.detach();
   }

    /**
     * Builds a temporary jar containing only this class file and empty directory entries for its
     * package path. The manifest names this class as Agent-Class, and its Boot-Class-Path lists
     * the given jars so that they are added to the bootstrap class search.
     */
    private static File createJar(List<String> jars) throws IOException {
      Class<?> self = SelfAttacherAgent.class;
      String myClassName = self.getName();
      String myClassPath = myClassName.replace(".", "/") + ".class";

      Manifest manifest = new Manifest();
      manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
      manifest.getMainAttributes().putValue("Agent-Class", self.getName());
      int i = 0;
      StringBuilder sb = new StringBuilder();
      String delim = " ";
      
         // Boot-Class-Path entries are separated by spaces, so ["a.jar", "b.jar"] becomes "a.jar
         // b.jar".
         for(String jar : jars) 
         {
            if(i > 0) 
            {
               sb.append(delim);
            }
            sb.append(jar);
            i++;
         }
         manifest.getMainAttributes().putValue("Boot-Class-Path", sb.toString());
      
      // The file is removed when this JVM exits. The suffix has no dot, which gives names like
      // "agent123jar"; the missing ".jar" extension does not stop the jar from loading.
      File file = File.createTempFile("agent", "jar");
      file.deleteOnExit();
      FileOutputStream fileStream = new FileOutputStream(file);
      JarOutputStream out = new JarOutputStream(fileStream, manifest);
      // This class's bytes are read as a resource through the context class loader, using its
      // slash path ending in ".class".
      InputStream myClassStream = Thread.currentThread( ).getContextClassLoader().getResourceAsStream(myClassPath);
      
      // For a path like "p/q/R.class", this adds the directory entries "p/" and "p/q/" before the
      // class entry. An IOException while adding them is ignored.
      String[] dirs = myClassPath.split("/");
      String path = "";
      try {
         for(int j=0;j<dirs.length-1;j++)
         {
            String d = dirs[j];
            path += d + "/";
            addResourceToJar(path,out);
         }
      } catch (IOException noHarm) {}
      
      out.putNextEntry(new JarEntry(myClassPath));

      BufferedInputStream in = new BufferedInputStream(myClassStream);
      byte[] buffer = new byte[1024];
      int count;
      while((count = in.read(buffer)) > 0) {
         out.write(buffer, 0, count);
      }

      // The jar stream is closed before the file stream so that the central directory is written
      // first.
      out.closeEntry();
      out.close();
      fileStream.close();

      return file;
   }

    /**
     * Writes an entry with no content. A name ending in '/' marks it as a directory entry.
     */
    public static void addResourceToJar(String resourceName,JarOutputStream jarFile) throws IOException
    {
      jarFile.putNextEntry(new JarEntry(resourceName));
      jarFile.closeEntry();
    }
    /**
     * The JVM calls this after vm.loadAgent. Any exception is printed, and the transformers
     * registered before it stay in place.
     */
    public static void agentmain(String agentArgs, Instrumentation instrumentation) {
       ClassLoader cl = Thread.currentThread().getContextClassLoader();
       try
       {
          //Args has the following form:
          //if no cl is available, it will look like this:
          // instrumentor.properties
          // OR
          // if a cl is available, it will be this: CLASSNAME<META_PARAM_DELIM>FIELDNAME<OPTION_DELIM>instrumentor.properties
          String[] args=null;
          
          // now pull stuff from thread context classloader if we can
          String bits[] = agentArgs.split(OPTION_DELIM);
          // With no OPTION_DELIM present, the whole argument is the "~~~"-separated list of
          // properties files.
          if (bits.length == 1)
          {
              args = bits;
          }
          else
          {
              // Only the part after the first OPTION_DELIM is kept as the file list; any later
              // segments are ignored.
              args = new String[] { bits[1] };
              // fetch the classloader stored in the given static field
              String sCLDetails[] = bits[0].split(META_PARAM_DELIM);
              String cn = sCLDetails[0];
              String fn = sCLDetails[1];
              // now retrieve the field from the class
              Field f = Class.forName(cn).getDeclaredField(fn);
              // Reads back the loader that loadAgent stored, and makes it this thread's context
              // loader for the resource and class lookups that follow.
              cl = (ClassLoader)f.get(null);
              Thread.currentThread().setContextClassLoader(cl);
          }
          Class<?> c;

          // Loading the worker through that loader lets its ASM and adapter classes resolve there.
          // The cast to ClassFileTransformer still works because that interface comes from the
          // bootstrap loader.
          if (cl != null)
          {
              c = cl.loadClass("oracle.bi.nanserver.instrumentation.ClassAPIInstrumentationWorker");
          } else
          {
              c = Class.forName("oracle.bi.nanserver.instrumentation.ClassAPIInstrumentationWorker");
          }

          // Each properties file yields its own worker and transformer. For example,
          // "a.properties~~~b.properties" registers two transformers, each with its own class and
          // method lists.
          for (String propertyFileName : args[0].split(META_PARAM_DELIM))
          {   
              // look at the propert file.
              Properties props = new Properties();
              InputStream propIS = cl.getResourceAsStream(propertyFileName);

              // properties file may be missing
              if (propIS != null)
              {
                 props.load(propIS);
                 propIS.close();
              }

              List<String>classes                  = Arrays.asList(props.getProperty(CLASSNAMES).split(PROP_REGEX));
              List<String>excludedClasses          = Arrays.asList(props.getProperty(EXCLUDECLASSNAMES).split(PROP_REGEX));
              List<String>methods                  = Arrays.asList(props.getProperty(METHODNAMES).split(PROP_REGEX));
              List<String>excludedMethods          = Arrays.asList(props.getProperty(EXCLUDEMETHODNAMES).split(PROP_REGEX));
              String parentCallerContext           = props.getProperty(PARENTCALLERCONTEXT);
              String traceBuilderClassName         = props.getProperty(TRACEBUILDERCLASSNAME);
              List<String>printableClasses         = Arrays.asList(props.getProperty(PRINTABLECLASSES).split(PROP_REGEX));

              // The worker is created by reflection rather than with new, so that its type belongs
              // to the loader chosen above. The parameter types must follow the constructor's
              // order.
              Object worker = c.getConstructor(List.class,
                                                   List.class,
                                                   List.class,
                                                   List.class,
                                                   String.class,
                                                   String.class,
                                                   List.class).newInstance(classes,
                                                                           excludedClasses,
                                                                           methods,
                                                                           excludedMethods,
                                                                           parentCallerContext,
                                                                           traceBuilderClassName,
                                                                           printableClasses);


               // The single-argument addTransformer affects only classes defined or redefined from
               // now on; nothing here retransforms classes that are already loaded.
               instrumentation.addTransformer((ClassFileTransformer)worker); 
            }

       }catch (Exception e) {
          e.printStackTrace();
       }
    }

    /**
     * For each properties file, this loads the trace builder class, converting the slash-form name
     * to dots, and invokes its generated clearSharedStringBuilder. That call clears only the
     * calling thread's buffer. Missing files are skipped, and an error on one file is printed
     * without stopping the loop.
     */
    public static void clearAllBuffers(String... args)
    {
       ClassLoader cl = Thread.currentThread().getContextClassLoader();
       for (String propertyFileName : args)
       {
          // look at the properties file.
          Properties props = new Properties();
          
          InputStream propIS = cl.getResourceAsStream(propertyFileName);

          if (propIS != null)
          {
             try{
                 props.load(propIS);
                 propIS.close();
                 String traceBuilderClassName         = props.getProperty(TRACEBUILDERCLASSNAME);
                 // clear the sharedstringbuilder by calling clearSharedStringBuilder on the trace builder class
                 Method m = cl.loadClass(traceBuilderClassName.replace('/','.'))
                                 .getMethod("clearSharedStringBuilder");
                 if (m != null)
                 {
                    m.invoke(null);
                 }
             }catch (Exception e) {
                 e.printStackTrace();
             }
          }
       }
    }

    /**
     * Returns the calling thread's shared trace text for one properties file. The result is ""
     * when the file is missing or any step fails; it is also "" for a thread with no buffer yet,
     * because the generated getter creates an empty one.
     */
    public static String getDumpString(String args)
    {
        String result = "";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
       
        // look at the property file.
        Properties props = new Properties();
        
        InputStream propIS = cl.getResourceAsStream(args);      
          
        if (propIS != null)
        {
           try
           {
               props.load(propIS);
               propIS.close();
               String traceBuilderClassName         = props.getProperty(TRACEBUILDERCLASSNAME);
               // go get the string in the sharedstringbuilder by calling getSharedStringBuilder on the trace builder class
               Method m = cl.loadClass(traceBuilderClassName.replace('/','.'))
                                .getMethod("getSharedStringBuilder");


               if (m != null)
               {
                   StringBuilder sb = (StringBuilder)m.invoke(null);
                   result = sb.toString();
               }
          } catch (Exception e) {
              e.printStackTrace();
          }
        }
        return result;
    }
    
}

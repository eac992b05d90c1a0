/*
 * Picks classes as they are loaded and rewrites the matching ones with ASM so that their methods
 * are instrumented. transform decides which classes to pick, and _instrument does the rewriting.
 * For the trace builder class, _instrument first declares a private static final ThreadLocal field
 * on the writer. It then streams the class through ClassInstrumentationAdapter into a ClassWriter
 * that recomputes max stack and max locals. The worker keeps only the lists and names it was
 * constructed with, and agentmain passes them to it by reflection.
 */
package oracle.bi.nanserver.instrumentation;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.IllegalClassFormatException;
import java.security.ProtectionDomain;
import java.util.List;

import oracle.bi.nanserver.instrumentation.asm.ClassInstrumentationAdapter;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;

public class ClassAPIInstrumentationWorker implements ClassFileTransformer 
{

    /**
     * The lists are stored by reference. The parameter order must match the getConstructor call in
     * agentmain, which builds this worker by reflection.
     */
    public ClassAPIInstrumentationWorker(List<String> classes,List<String> excludeClasses,List<String>methods,List<String>excludeMethods,String parentCallerContext,String traceBuilderClassName,List<String>printableClasses)
    {
        m_classes                = classes;
        m_excludeClasses         = excludeClasses;
        m_methods                = methods;
        m_excludeMethods         = excludeMethods;
        m_parentCallerContext    = parentCallerContext;
        m_traceBuilderClassName  = traceBuilderClassName;
        m_printableClasses       = printableClasses;
    }

    

    @Override
    public byte[] transform (
		              ClassLoader loader,
		              String className,
		              Class<?> classBeingRedefined,
		              ProtectionDomain protectionDomain, 
		              byte[] classfileBuffer) throws IllegalClassFormatException 
    {
        boolean doTransform = false;

        // This is a substring test on the slash-form internal name. An entry "x/y" matches both
        // "x/y/Z" and "w/x/y/Q", so one entry can select a whole package tree.
        for (String clss : m_classes)
        {
            // look for className in this equivalence class
           if (className.indexOf(clss) != -1)
           {
               doTransform = true;
               break;
           }
        }

        // Exclusion uses exact equality of the full internal name, not a substring test, so an
        // excluded entry removes only that one class.
        if (doTransform && !m_excludeClasses.contains(className))
        {
            return (_instrument(className,classfileBuffer));
        }

        // null leaves the class as loaded; any other answer counts as a transformation.
        return null;
    }

    private byte[] _instrument(String className, byte[] classfileBuffer)
    {
        ClassReader cr = new ClassReader(classfileBuffer);
        // Passing the reader lets the writer copy unchanged methods as they are. COMPUTE_MAXS
        // recalculates stack and local sizes for the inserted code but does not recompute stack
        // map frames.
        ClassWriter cw = new ClassWriter(cr,ClassWriter.COMPUTE_MAXS);
       
        // The field declared here is assigned by the static initializer code that
        // StaticBlockMethodVisitor inserts, and it is read by the getSharedStringBuilder methods
        // added in ClassInstrumentationAdapter.visitEnd.
        if (className.equals(m_traceBuilderClassName))
        {
            FieldVisitor fv = cw.visitField(Opcodes.ACC_STATIC+Opcodes.ACC_PRIVATE+Opcodes.ACC_FINAL,
                                            "_TRACESTRINGBUILDER",
                                            "Ljava/lang/ThreadLocal;",
                                            "Ljava/lang/ThreadLocal<Ljava/lang/StringBuilder;>;",
                                             null);
            fv.visitEnd();
        }
        ClassInstrumentationAdapter cia = new ClassInstrumentationAdapter(className,
                                                                          m_traceBuilderClassName,
                                                                          m_printableClasses,
                                                                          m_methods,
                                                                          m_excludeMethods,
                                                                          m_parentCallerContext,
                                                                          cw);
        // EXPAND_FRAMES hands the adapter chain uncompressed stack map frames while the class is
        // copied into the writer.
        cr.accept(cia,ClassReader.EXPAND_FRAMES);
        return cw.toByteArray();
    }

    /**
     * The matching and exclude lists come from one properties file; the remaining fields are
     * passed unchanged to each ClassInstrumentationAdapter.
     */
    private List<String> m_classes;
    private List<String> m_excludeClasses;
    private List<String> m_methods;
    private List<String> m_excludeMethods;
    private String       m_parentCallerContext;
    private String       m_traceBuilderClassName; 
    private List<String> m_printableClasses;
}

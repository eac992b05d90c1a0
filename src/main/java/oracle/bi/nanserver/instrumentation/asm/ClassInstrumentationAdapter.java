/*
 * An ASM class visitor that wraps selected methods in PrintMethodInfoAdapter and adds per-thread
 * trace buffer support to the trace builder class. visitMethod selects methods by name, never
 * wraps <clinit>, and skips excluded names. In the trace builder class, it also prepends
 * ThreadLocal creation to the existing static initializer. visitEnd adds a static initializer if
 * there was none, plus a lazy private getSharedStringBuilder(ThreadLocal), a public no-argument
 * overload and clearSharedStringBuilder. The _TRACESTRINGBUILDER field these use is declared by
 * the caller on the ClassWriter.
 */
package oracle.bi.nanserver.instrumentation.asm;

import java.util.List;

import org.objectweb.asm.ClassAdapter;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodAdapter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class ClassInstrumentationAdapter extends ClassAdapter implements Opcodes 
{
    /**
     * Inserts code at the start of a static initializer that stores a new ThreadLocal in
     * _TRACESTRINGBUILDER. Because the code runs in visitCode, ahead of the original body, the
     * original initializer can already use the field.
     */
    private class StaticBlockMethodVisitor extends MethodAdapter
    {
       private String m_className;
       StaticBlockMethodVisitor(String className,MethodVisitor mw)
       {
          super(mw);
          m_className = className;
       }
       @Override
       public void visitCode()
       {
          super.visitCode();
          // thread local for the trace string builder
          // initialize _TRACESTRINGBUILDER with a new ThreadLocal
          super.visitTypeInsn(Opcodes.NEW, "java/lang/ThreadLocal");
          super.visitInsn(Opcodes.DUP);
          super.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/ThreadLocal", "<init>", "()V");
          super.visitFieldInsn(Opcodes.PUTSTATIC, m_className, "_TRACESTRINGBUILDER", "Ljava/lang/ThreadLocal;");
       }
       @Override
       public void visitMaxs(int maxStack, int maxLocals)
       {
          // The inserted NEW and DUP need two stack slots, so the stack size is kept at least 2.
          // This matters for the synthesized initializer, which passes visitMaxs(0,0).
          super.visitMaxs(Math.max(2,maxStack), Math.max(0,maxLocals));
       }
    }

    public ClassInstrumentationAdapter(String className,String traceBuilderClassName,List<String> printableClasses,List<String> methods,List<String> excludeMethods,String parentCallerContext,ClassVisitor cv)
    {
        super(cv);
        m_className = className;
        m_traceBuilderClassName = traceBuilderClassName;
        m_printableClasses = printableClasses;
        m_methods = methods;
        m_excludeMethods = excludeMethods;
        m_parentCallerContext = parentCallerContext;
    }
    
    @Override
    public MethodVisitor visitMethod(int access,
            					  String name,
 		                                  String desc,
		                                  String signature,
		                                  String[] exceptions
        )
    {
        MethodVisitor mw = super.visitMethod(access,name,desc,signature,exceptions);
        boolean doTransform = false;

        // "*" means every method only when it is the sole entry; in ["*", "foo"] it is an ordinary
        // name. Matching is by name only, so all overloads match, and "<init>" can match as well.
        if (m_methods.size() == 1 && m_methods.get(0).equals("*"))
        {
            doTransform = true;
        }
        else if (m_methods.contains(name))
        {
            doTransform = true;
        }

        // A name on the exclude list is never wrapped, even under "*".
        if (doTransform && !("<clinit>".equals(name)) && !m_excludeMethods.contains(name))
        {
              mw = new PrintMethodInfoAdapter(m_className,
                                              m_parentCallerContext,
                                              m_traceBuilderClassName,
                                              m_printableClasses,
                                              mw,
                                              access,
                                              name, 
		 	                      desc);
        }

        // For <clinit> the PrintMethodInfoAdapter wrap above never applies, so this visitor sits
        // directly over the writer's visitor. The flag stops visitEnd from adding a second
        // initializer.
        if ("<clinit>".equals(name) && m_className.equals(m_traceBuilderClassName) && !bStaticInitializerVisited)
        {
            bStaticInitializerVisited = true;
            mw = new StaticBlockMethodVisitor(m_traceBuilderClassName,mw);
        }

        return mw;
    }
    /**
     * The members are added before super.visitEnd, because once the class end is signalled nothing
     * more can be added.
     */
    public void visitEnd()
    {
        
      if (m_className.equals(m_traceBuilderClassName))
      {
        if (!bStaticInitializerVisited )   // add the static initializer
        {
            // The new initializer contains only the inserted ThreadLocal assignment, followed by
            // RETURN.
            MethodVisitor mw = super.visitMethod(ACC_STATIC,"<clinit>","()V",null,null);
            MethodVisitor mw2 = new StaticBlockMethodVisitor(m_traceBuilderClassName,mw);
            mw2.visitCode();
            mw2.visitInsn(RETURN);
            mw2.visitMaxs(0,0);
            mw2.visitEnd();
        }
          
        // add  private static java.lang.StringBuilder getSharedStringBuilder(java.lang.ThreadLocal)
        {
           // private static java.lang.StringBuilder getSharedStringBuilder(java.lang.ThreadLocal<java.lang.StringBuilder> tl)
            MethodVisitor mw = super.visitMethod(ACC_PRIVATE+ACC_STATIC,
                                                 "getSharedStringBuilder",
                                                 "(Ljava/lang/ThreadLocal;)Ljava/lang/StringBuilder;",
                                                 "(Ljava/lang/ThreadLocal<Ljava/lang/StringBuilder;>;)Ljava/lang/StringBuilder;",
                                                 null); 

            // The generated code is equivalent to: sb = (StringBuilder) tl.get(); if (sb == null)
            // { sb = new StringBuilder(); tl.set(sb); } return sb. Each thread therefore gets its
            // own builder, created on first use.
            Label l0 = new Label();
            mw.visitLabel(l0);
            mw.visitVarInsn(ALOAD, 0);
            mw.visitMethodInsn(INVOKEVIRTUAL, "java/lang/ThreadLocal", "get", "()Ljava/lang/Object;");
            mw.visitTypeInsn(CHECKCAST, "java/lang/StringBuilder");
            mw.visitVarInsn(ASTORE,1);
            Label l1 = new Label();
            mw.visitLabel(l1);
            Label l2 = new Label();
            mw.visitVarInsn(ALOAD, 1);
            // When the thread already has a builder, execution jumps to l2 and returns it without
            // calling set.
            mw.visitJumpInsn(Opcodes.IFNONNULL, l2);
            Label l3 = new Label();
            mw.visitLabel(l3);
            mw.visitTypeInsn(NEW, "java/lang/StringBuilder");
            mw.visitInsn(Opcodes.DUP);
            mw.visitMethodInsn(INVOKESPECIAL, "java/lang/StringBuilder", "<init>", "()V");
            mw.visitVarInsn(ASTORE,1);
            Label l4 = new Label();
            mw.visitLabel(l4);
            mw.visitVarInsn(ALOAD, 0);
            mw.visitVarInsn(ALOAD, 1);
            mw.visitMethodInsn(INVOKEVIRTUAL, "java/lang/ThreadLocal", "set", "(Ljava/lang/Object;)V");
            mw.visitLabel(l2);
            mw.visitVarInsn(ALOAD, 1);
            mw.visitInsn(ARETURN);
            Label l5 = new Label();
            mw.visitLabel(l5);
            // These are the debugger names for the locals. Slot 0 is tl because the method is
            // static and has no "this".
            mw.visitLocalVariable("tl", "Ljava/lang/ThreadLocal;", "Ljava/lang/ThreadLocal<Ljava/lang/StringBuilder;>;", l0, l5, 0);
            mw.visitLocalVariable("sb", "Ljava/lang/StringBuilder;", null, l1, l5, 1);
            // Stack depth reaches 2 with NEW and DUP, or with tl and sb before set. The two locals
            // are tl and sb.
            mw.visitMaxs(2, 2);
            mw.visitEnd();
        }

        // overloaded for invocation convenience
        {
           // public static java.lang.StringBuilder getSharedStringBuilder
            MethodVisitor mw = super.visitMethod(ACC_PUBLIC+Opcodes.ACC_STATIC,
                                                 "getSharedStringBuilder",
                                                 "()Ljava/lang/StringBuilder;",
                                                 null,
                                                 null); 

            // The field is passed to the private helper, which the public overload can call
            // because both are in the same class.
            mw.visitFieldInsn(Opcodes.GETSTATIC,m_traceBuilderClassName,"_TRACESTRINGBUILDER","Ljava/lang/ThreadLocal;");
            mw.visitMethodInsn(Opcodes.INVOKESTATIC,m_traceBuilderClassName,"getSharedStringBuilder","(Ljava/lang/ThreadLocal;)Ljava/lang/StringBuilder;");
            mw.visitInsn(Opcodes.ARETURN);
            mw.visitMaxs(1,0);
            mw.visitEnd();

        }

        // now add a method to clear the build buffer
        //            public static void clearSharedStringBuilder()
        {
            MethodVisitor mw = super.visitMethod(ACC_PUBLIC+Opcodes.ACC_STATIC,
                                                 "clearSharedStringBuilder",
                                                 "()V",
                                                 null,
                                                 null); 
            Label l0 = new Label();
            mw.visitLabel(l0);
            // Setting the value to null affects only the calling thread. That thread's next
            // getSharedStringBuilder call creates a fresh, empty builder.
            mw.visitFieldInsn(GETSTATIC, m_traceBuilderClassName, "_TRACESTRINGBUILDER", "Ljava/lang/ThreadLocal;");
            mw.visitInsn(Opcodes.ACONST_NULL);
            mw.visitMethodInsn(Opcodes.INVOKEVIRTUAL,"java/lang/ThreadLocal","set","(Ljava/lang/Object;)V");
            Label l1 = new Label();
            mw.visitLabel(l1);
            mw.visitInsn(Opcodes.RETURN);
            // The stack holds the ThreadLocal and the null together, so 2 slots; the method has no
            // locals.
            mw.visitMaxs(2,0);
            mw.visitEnd();
        }
      }
      super.visitEnd();
   }

   /**
    * This is the slash-form internal name given by the transformer. It is compared with equals
    * against m_traceBuilderClassName, so the property must use the same slash form.
    */
   private String m_className;
   private String m_traceBuilderClassName;
   /**
    * This is per adapter instance, so one flag per class being rewritten.
    */
   private boolean bStaticInitializerVisited = false;
   /**
    * This list is not read here; it is only passed to PrintMethodInfoAdapter.
    */
   private List<String> m_printableClasses;  // strings to allow
   private List<String> m_methods;
   private List<String> m_excludeMethods;
   private String       m_parentCallerContext;
}

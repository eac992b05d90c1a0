package oracle.bi.nanserver.instrumentation.asm;

import java.util.List;

import org.objectweb.asm.MethodAdapter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Traces calls into one method: on entry and before every return the method appends a line to
 * the thread's shared StringBuilder held by the trace builder class
 * (getSharedStringBuilder(), injected by ClassInstrumentationAdapter).
 *
 * Entry line: "[context] > owner.name(desc) [arg, ...] millis"
 * Exit line:  "[context] < owner.name(desc) millis"
 *
 * The context is the configured parent caller context, left out when none is set. An argument
 * whose declared type is one of the printable classes (internal name such as java/lang/String,
 * or a primitive name such as int) is printed by value, any other by its declared type name.
 * The injected code is straight-line and uses no new locals, so the method's existing stack map
 * frames stay valid.
 */
public class PrintMethodInfoAdapter extends MethodAdapter implements Opcodes
{
    public PrintMethodInfoAdapter(String className,String parentCallerContext,String traceBuilderClassName,List<String> printableClasses,MethodVisitor mv,int access,String name,String desc)
    {
        super(mv);
        m_className = className;
        m_parentCallerContext = parentCallerContext;
        m_traceBuilderClassName = traceBuilderClassName;
        m_printableClasses = printableClasses;
        m_access = access;
        m_name = name;
        m_desc = desc;
    }

    @Override
    public void visitCode()
    {
        super.visitCode();
        _pushBuilder();
        // The prefix and method id are fixed when the method is instrumented; only argument values
        // and the time are computed at run time.
        _appendText(_prefix() + "> " + _methodId() + " [");
        // the arguments start after "this" for instance methods
        int slot = (m_access & ACC_STATIC) != 0 ? 0 : 1;
        Type[] args = Type.getArgumentTypes(m_desc);
        for (int i = 0; i < args.length; i++)
        {
            if (i > 0)
            {
                _appendText(", ");
            }
            // getClassName gives "java.lang.String" or "int". Replacing dots yields the internal
            // form the printable list uses, while primitive names stay unchanged.
            String typeName = args[i].getClassName().replace('.', '/');
            if (m_printableClasses.contains(typeName))
            {
                _appendArg(args[i], slot);
            }
            else
            {
                _appendText(args[i].getClassName());
            }
            slot += args[i].getSize();
        }
        _appendText("] ");
        _appendTimeAndEnd();
    }

    @Override
    public void visitInsn(int opcode)
    {
        // trace the exit just before each return; the return value stays below on the stack
        if (opcode >= IRETURN && opcode <= RETURN)
        {
            // ATHROW lies outside IRETURN..RETURN, so a method left by an exception writes no exit
            // line.
            _pushBuilder();
            _appendText(_prefix() + "< " + _methodId() + " ");
            _appendTimeAndEnd();
        }
        super.visitInsn(opcode);
    }

    private String _prefix()
    {
        return (m_parentCallerContext == null || m_parentCallerContext.length() == 0) ?
                 "" : "[" + m_parentCallerContext + "] ";
    }

    private String _methodId()
    {
        return m_className.replace('/', '.') + "." + m_name + m_desc;
    }

    /** Pushes the thread's shared builder. */
    private void _pushBuilder()
    {
        super.visitMethodInsn(INVOKESTATIC, m_traceBuilderClassName, "getSharedStringBuilder", "()Ljava/lang/StringBuilder;");
    }

    /** builder -> builder, after appending a constant. */
    private void _appendText(String text)
    {
        super.visitLdcInsn(text);
        _append("Ljava/lang/String;");
    }

    /** builder -> builder, after appending the argument held in the given local slot. */
    private void _appendArg(Type type, int slot)
    {
        // getOpcode(ILOAD) picks ILOAD, LLOAD, FLOAD, DLOAD or ALOAD to match the argument type.
        super.visitVarInsn(type.getOpcode(ILOAD), slot);
        switch (type.getSort())
        {
            case Type.BOOLEAN:
            case Type.CHAR:
            case Type.INT:
            case Type.LONG:
            case Type.FLOAT:
            case Type.DOUBLE:
                _append(type.getDescriptor());
                break;
            case Type.BYTE:
            case Type.SHORT:
                // StringBuilder has no append(byte) or append(short); the loaded int goes to
                // append(int).
                _append("I");
                break;
            default:
                // References and arrays go through append(Object), which prints String.valueOf of
                // the value.
                _append("Ljava/lang/Object;");
        }
    }

    /** builder -> (nothing), after appending the current time and a line end. */
    private void _appendTimeAndEnd()
    {
        super.visitMethodInsn(INVOKESTATIC, "java/lang/System", "currentTimeMillis", "()J");
        _append("J");
        // BIPUSH pushes 10 as an int; append(C) takes it as a char, so a newline is appended
        // rather than "10".
        super.visitIntInsn(BIPUSH, '\n');
        _append("C");
        // This drops the builder returned by the last append, leaving the operand stack as it was
        // before the injected code.
        super.visitInsn(POP);
    }

    private void _append(String argDesc)
    {
        super.visitMethodInsn(INVOKEVIRTUAL, "java/lang/StringBuilder", "append", "(" + argDesc + ")Ljava/lang/StringBuilder;");
    }

    private String       m_className;
    private String       m_parentCallerContext;
    private String       m_traceBuilderClassName;
    private List<String> m_printableClasses;
    private int          m_access;
    private String       m_name;
    private String       m_desc;
}

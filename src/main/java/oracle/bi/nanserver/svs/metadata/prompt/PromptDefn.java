package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.model.ModelHelper;

/**
 * Base abstract class for each prompt of a prompt step, written as
 * <code>&lt;saw:prompt xsi:type="saw:TYPE" ...&gt;...&lt;/saw:prompt&gt;</code>. The concrete class is
 * chosen by the xsi:type name; subclasses read their content up to the closing prompt tag and
 * write it through toXMLPromptContent.
 */
@ClientModel
public abstract class PromptDefn extends AbstractXMLizable<PromptDefn> implements Externalizable
{
    protected static final Logger logger = Logger.getLogger(PromptDefn.class.getPackage().getName());

    protected Caption label;
    protected Caption description;

    /**
     * The two static maps must stay mirror images: xsi:type name to class, and class to name.
     */
    private static Map<String, Class<? extends PromptDefn>> promptClassNamesMap =
        new HashMap<String, Class<? extends PromptDefn>>();
    /**
     * A type name must be registered in both maps through register, or reading and writing
     * disagree.
     */
    private static Map<Class<? extends PromptDefn>, String> promptNamesClassMap =
        new HashMap<Class<? extends PromptDefn>, String>();
    /**
     * A new prompt type must be added here. getPromptDefn returns null for unregistered names.
     */
    static
    {
        register("columnFilterPrompt", ColumnFilterPromptDefn.class);
        register("currencySelectorPrompt", CurrencySelectorPromptDefn.class);
        register("geographicalMapPrompt", GeographicalMapPromptDefn.class);
        register("imageMapPrompt", ImageMapPromptDefn.class);
        register("presentationVariablePrompt", PresentationVariablePromptDefn.class);
    }

    private static void register(String name, Class<? extends PromptDefn> cls)
    {
        promptClassNamesMap.put(name, cls);
        promptNamesClassMap.put(cls, name);
    }

    public PromptDefn()
    {
        super();
    }

    /**
     * Returns null for a null or unknown type name. A known name is created through its versioned
     * class, which needs a public no-arg constructor; failures are rethrown as BISvsException.
     *
     * @param type - xsi:type of the prompt without its namespace prefix
     */
    public static PromptDefn getPromptDefn(String type) throws BISvsException
    {
        if (type == null) { return null; }
        Class<? extends PromptDefn> cls = promptClassNamesMap.get(type);
        if (cls == null) { return null; }
        // The instance comes from the versioned class, which must extend PromptDefn for the cast.
        Class<?> versionedClass = ModelHelper.getVersionedClass(cls);
        PromptDefn prompt = null;
        try
        {
            prompt = (PromptDefn) versionedClass.newInstance();
        }
        catch (Exception e)
        {
            BISvsException.throwException(e, logger);
        }
        return prompt;
    }

    /**
     * Consumes xsi:type, which was used to choose this class.
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
    {
        // The value is dropped; toXMLAttributes rebuilds xsi:type from the runtime class.
        super.consumeAttribute(attributes, "xsi:type");
    }

    @Override
    protected void toXMLAttributes(StringBuilder sb) throws XMLStreamException
    {
        // The lookup uses the exact runtime class. A class missing from the map is written as
        // "saw:null".
        sb.append(" xsi:type=\"saw:").append(promptNamesClassMap.get(this.getClass())).append("\"");
    }

    /**
     * Subclasses append their child elements here.
     */
    protected void toXMLPromptContent(StringBuilder sb) throws XMLStreamException
    {
    }

    @Override
    public String toXML() throws XMLStreamException
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<saw:prompt");
        toXMLAttributes(sb);
        sb.append(">");
        toXMLPromptContent(sb);
        sb.append("</saw:prompt>");
        return sb.toString();
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Read order mirrors writeExternal: description, label, then the superclass.
        description = (Caption) Serializer.readObject(in, false);
        label = (Caption) Serializer.readObject(in, false);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Description is written before label; readExternal must read in this same order.
        Serializer.writeObject(out, description, false);
        Serializer.writeObject(out, label, false);
        super.writeExternal(out);
    }
}

package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

/**
 * Java model of an Oracle BI EE CurrencySelectorPromptDefn XML element.
 */
@ClientModel
public class CurrencySelectorPromptDefn extends PromptDefn implements Externalizable
{
  /**
   * Default constructor.
   */
  public CurrencySelectorPromptDefn()
  {
    // Holds no state of its own; all content comes from PromptDefn.
    super();
  }

  /**
   * Creates a CurrencySelectorPromptDefn object from an XML input stream.
   * @param reader the XML stream reader.
   * @return the CurrencySelectorPromptDefn object.
   * @throws XMLStreamException
   */
  public CurrencySelectorPromptDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // Process this elements attributes.
    fromXMLAttributes(reader);

    // Process child elements.
    while (reader.hasNext())
    {
      // Child elements are skipped; the loop only looks for the closing prompt tag.
      int eventType = reader.next();

      switch (eventType)
      {
        case XMLStreamConstants.END_ELEMENT:
        {
          String elemName = reader.getName().getLocalPart();
          if ("prompt".equals(elemName))
          {
            return this;
          }
          break;
        }
      }
    }
    // Reached when the stream ends before a closing prompt tag appears.
    throw new XMLStreamException("Invalid XML document, no enclosing prompt element found.");
  }

  /**
   * {@inheritDoc}
   */
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {     
    // Has no fields of its own, so only the superclass data is written or read.
    super.readExternal(in);      
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {      
    super.writeExternal(out);      
  }
}

/*
 * Models a dashboard view that holds an ordered list of column selectors, built from a view XML
 * element and also sent through Externalizable. fromXML first passes the reader to the
 * superclass's attribute handling, then turns each nested selector element into a
 * ColumnSelectorDefn and appends it in document order. The fromXMLAttributes override takes
 * labelPosition and goButton out of the attribute map before the superclass handles the rest. Each
 * readExternal reads its fields back in exactly the order its matching writeExternal wrote them.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;

/**
 * Defines a column selector view in a dashboard
 */
@ClientModel
public class ColumnSelectorViewDefn extends ViewDefn implements Externalizable
{
  /** Label Position for ColumnSelector */
  private LabelPosition labelPosition;

  /**
   * Stays false unless a goButton attribute, setGoButton or readExternal sets it.
   */
  private boolean goButton = false;

  /**
   * Every constructor starts this as an empty list, so it is non-null until setSelectorList or
   * readExternal replaces it.
   */
  private List<ColumnSelectorDefn> selectorList;

  public ColumnSelectorViewDefn()
  {
    super();

    this.selectorList = new ArrayList<ColumnSelectorDefn>();
  }

  /**
   * Create a ColumnSelectorViewDefn with a name
   * @param name
   */
  public ColumnSelectorViewDefn(String name)
  {
    super(name);
    this.selectorList = new ArrayList<ColumnSelectorDefn>();
  }

  /**
   * Create a ColumnSelectorViewDefn with a name and title
   * @param name
   * @param title
   */
  public ColumnSelectorViewDefn(String name, String title)
  {
    super(name, title);
    this.selectorList = new ArrayList<ColumnSelectorDefn>();
  }

  /**
   * Reads this view and its selectors from XML.
   */
  @Override
  public ColumnSelectorViewDefn fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    super.fromXMLAttributes(reader);

    while (reader.hasNext())
    {
      switch (reader.next())
      {
        case XMLEvent.START_ELEMENT:
          final String startTag = reader.getName().getLocalPart();
          // Other child elements are recorded through addUnhandledElement instead of failing the
          // parse.
          if ("selector".equals(startTag))
          {
            ColumnSelectorDefn csDefn = new ColumnSelectorDefn();
            // The selector reads through its own closing tag, so this loop never sees the selector
            // end tag and resumes at the next sibling.
            csDefn.fromXML(reader);

            this.selectorList.add(csDefn);
          }
          else
          {
            this.addUnhandledElement(startTag, logger, this.getClass().getName());
          }
          break;
        case XMLEvent.END_ELEMENT:
          // Determine if we're done
          final String endTag = reader.getName().getLocalPart();
          // Only the view's end tag ends the parse; end tags of unhandled children are passed
          // over.
          if ("view".equals(endTag))
          {
            // Signifies end of view element. Done.
            return this;
          }
          break;
        default:
          break;
      }
    }
    // Reached when the input runs out before the closing view tag.
    throw new XMLStreamException("Invalid ColumnSelector view XML");
  }

  @Override
  protected void fromXMLAttributes(Map<String, String> attributes) throws XMLStreamException
  {
    String lpos = super.consumeAttribute(attributes, "labelPosition");
    // With no labelPosition attribute the field keeps its current value, null on a new instance.
    if (lpos != null)
    {
      labelPosition = ViewDefn.LabelPosition.find(lpos);
    }

    String goBtn = super.consumeAttribute(attributes, "goButton");
    if (goBtn != null)
    {
      // parseBoolean is true only for "true" in any letter case, so "TRUE" gives true while "yes"
      // or "1" gives false.
      goButton = Boolean.parseBoolean(goBtn);
    }

    // Runs after the two attributes above, so the superclass handles the remaining entries of the
    // map.
    super.fromXMLAttributes(attributes);
  }

  public List<ColumnSelectorDefn> getSelectorList()
  {
    return selectorList;
  }

  public void setSelectorList(List<ColumnSelectorDefn> selectorList)
  {
    this.selectorList = selectorList;
  }

  public LabelPosition getLabelPosition()
  {
    return labelPosition;
  }

  public void setLabelPosition(LabelPosition labelPosition)
  {
    this.labelPosition = labelPosition;
  }

  public boolean isGoButton()
  {
    return goButton;
  }

  public void setGoButton(boolean goButton)
  {
    this.goButton = goButton;
  }

  @Override
  public String toString()
  {
    return ClassUtil.toStr(this);
  }

  /**
   * Defines a column selector in a dashboard
   */
  @ClientModel
  public static class ColumnSelectorDefn extends AbstractXMLizable<ColumnSelectorDefn> implements Externalizable
  {
    private CaptionDisplayFormat label;

    /**
     * False when the prompt attribute is missing or is anything other than "true".
     */
    private boolean prompt;

    /**
     * Null when the selector has no columnID attribute; nothing here checks it.
     */
    private String columnID;

    @Override
    public ColumnSelectorDefn fromXML(XMLStreamReader reader) throws XMLStreamException
    {
      populateAttributes(reader);

      while (reader.hasNext())
      {
        switch (reader.next())
        {
          case XMLEvent.START_ELEMENT:
            String startTag = reader.getName().getLocalPart();
            // Child elements other than label are skipped silently, unlike the outer view, which
            // records them as unhandled.
            if ("label".equals(startTag))
            {
              label = new CaptionDisplayFormat();
              label.fromXML(reader, startTag);
            }
            break;
          // Falls through to default once the end tag is checked, which only leaves the switch.
          case XMLEvent.END_ELEMENT:
            final String endTag = reader.getName().getLocalPart();
            // Without this return the loop would run to the end of input and throw.
            if ("selector".equals(endTag))
            {
              // Signifies end of selector element. Done.
              return this;
            }
          default:
            break;
        }
      }
      throw new XMLStreamException("Invalid ColumnSelectorView XML");
    }

    protected void populateAttributes(XMLStreamReader reader) throws XMLStreamException
    {
      // Checked for null so a missing attribute leaves prompt at its current value instead of
      // resetting it.
      final String promptStr = reader.getAttributeValue(null, "prompt");
      if (promptStr != null)
      {
        this.prompt = Boolean.parseBoolean(promptStr);
      }

      this.columnID = reader.getAttributeValue(null, "columnID");
    }

    public CaptionDisplayFormat getLabel()
    {
      return label;
    }

    public void setLabel(CaptionDisplayFormat label)
    {
      this.label = label;
    }

    public boolean getPrompt()
    {
      return prompt;
    }

    public void setPrompt(boolean prompt)
    {
      this.prompt = prompt;
    }

    public String getColumnID()
    {
      return columnID;
    }

    public void setColumnID(String columnID)
    {
      this.columnID = columnID;
    }

    @Override
    public String toString()
    {
      return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput oi) throws IOException, ClassNotFoundException
    {
      // The read order must match writeExternal (columnID, label, prompt, then superclass state);
      // changing one side alone shifts every later value in the stream.
      columnID = (String) Serializer.readObject(oi, false);
      label = (CaptionDisplayFormat) Serializer.readObject(oi, false);
      prompt = Serializer.readBoolean(oi, false);

      super.readExternal(oi);
    }

    @Override
    public void writeExternal(ObjectOutput oo) throws IOException
    {
      Serializer.writeObject(oo, columnID, false);
      Serializer.writeObject(oo, label, false);
      Serializer.writeBoolean(oo, prompt, false);

      super.writeExternal(oo);
    }
  }

  @Override
  public void readExternal(ObjectInput oi) throws IOException, ClassNotFoundException
  {
    // Mirrors writeExternal: goButton, labelPosition, selectorList, then superclass state; the two
    // methods must change together.
    goButton = Serializer.readBoolean(oi, false);
    labelPosition = (ViewDefn.LabelPosition) Serializer.readObject(oi, false);
    selectorList = (List<ColumnSelectorDefn>) Serializer.readGenericObject(oi, "oracle.bi.nanserver.svs.metadata.ColumnSelectorViewDefn", "selectorList", false);

    super.readExternal(oi);
  }

  @Override
  public void writeExternal(ObjectOutput oo) throws IOException
  {
    Serializer.writeBoolean(oo, goButton, false);
    Serializer.writeObject(oo, labelPosition, false);
    Serializer.writeObject(oo, selectorList, false);

    // Superclass state is written last here, after this class's fields, and readExternal reads it
    // last in the same way.
    super.writeExternal(oo);
  }
}

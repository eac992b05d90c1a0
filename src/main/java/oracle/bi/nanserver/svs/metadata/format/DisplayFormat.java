package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.TypeUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.expression.ColumnRefExpression;
import oracle.bi.nanserver.svs.model.expression.ComparisonExpression;
import oracle.bi.nanserver.svs.model.expression.ValueExpression;

/**
 * DisplayFormat holds the format related information of a column formula
 * <p>The <code>formatSpec</code> is the default FormatSpec.
 * For more details, please refer to FormatSpec
 * </p>
 * <p>The <code>conditionalFormatSpecs</code> is a list of ConditionalFormatSpec.
 * For more details, please refer to ConditionalFormatSpec
 * </p>
 *
 */
@ClientModel
public class DisplayFormat extends AbstractXMLizable2<DisplayFormat> implements Externalizable
{
    /**
     * The default FormatSpec object for the Display Format
     */
    private FormatSpec formatSpec = new FormatSpec();

    /**
     * A List of ConditionalFormatSpecs associated with Conditional Formatting Rules for the Display Format
     */
    private List<ConditionalFormatSpec> conditionalFormatSpecs;

    /**
     * Constructor
     */
    public DisplayFormat() 
    {
    }

     /**
     * reads DisplayFormat from XML
     * @param in
     * @return DisplayFormat
     * @throws XMLStreamException if there is a parsing error
     */
    @Override
    public DisplayFormat fromXML(XMLStreamReader in) throws XMLStreamException
    {
        // Delegates with no element name, so the default "displayFormat" element is used.
        return fromXML(in, null);
    }

    @Override
    public DisplayFormat fromXML(XMLStreamReader in, String elementName) throws XMLStreamException
    {
        // With no name given, the wrapper element is taken to be "displayFormat"; the same name
        // ends the loop below.
        elementName =  ((elementName != null) ? elementName : "displayFormat");
        // The reader may already sit on the opening element, and next() would step past it, so its
        // attributes are read here first.
        if (in.getEventType() == XMLStreamReader.START_ELEMENT && elementName.equals(in.getName().getLocalPart()))
        {
            this.fromXMLAttributes(in);
        }
        
        while (in.hasNext())
        {
            int eventType = in.next();
            switch (eventType)
            {
                case XMLStreamReader.START_ELEMENT:
                    String elName = in.getName().getLocalPart();
                    // Covers a reader placed before the opening element: the first START_ELEMENT
                    // seen by the loop is then the wrapper itself.
                    if (elementName.equals(elName))
                    {
                        this.fromXMLAttributes(in);
                    }
                    else if ("formatSpec".equals(elName))
                    {
                        // formatSpec can be null after setFormatSpec(null) or after
                        // deserialization, so a fresh one is created before parsing into it.
                        if (this.formatSpec == null)
                        {
                            this.formatSpec = new FormatSpec() ;
                        }
                        this.formatSpec.fromXML(in);
                    }
                    else if ("conditionalDisplayFormats".equals(elName))
                    {
                        // The nested reader consumes everything up to and including the closing
                        // conditionalDisplayFormats tag, so this loop carries on after that list.
                        fromXMLIndividualConditionSpec(in) ;
                    }
                    else
                    {
                        // Unknown children are recorded and skipped rather than failing the parse.
                        super.addUnhandledElement(elName, logger, this.getClass().getName());
                    }
                    break;
                case XMLStreamReader.END_ELEMENT:
                    // Only the closing tag of this element's own name ends parsing; closing tags
                    // of children fall through.
                    if (elementName.equals(in.getName().getLocalPart()))
                    {
                        return this;
                    }
                    break;
            }
        }
        // Reached only when the stream runs out before the matching closing tag.
        throw new XMLStreamException("Invalid DisplayFormat XML element");
    }
    
    

    /**
     * Reads the children of conditionalDisplayFormats and appends each one to the existing list,
     * so specs already present stay in place and repeated reads add duplicates.
     */
    private void fromXMLIndividualConditionSpec(XMLStreamReader in) throws XMLStreamException
    {

        while (in.hasNext())
        {
            int eventType = in.next();
            switch (eventType)
            {
                case XMLStreamReader.START_ELEMENT:
                    String elName = in.getName().getLocalPart();
                    if ("conditionalDisplayFormat".equals(elName))
                    {
                        ConditionalFormatSpec fSpec = new ConditionalFormatSpec();
                        // The child parser gets the reader on the conditionalDisplayFormat start
                        // tag and is expected to consume through its end tag.
                        fSpec.fromXML(in);
                        this.addConditionalFormatSpec(fSpec);
                    }
                    else
                    {
                        super.addUnhandledElement(elName, logger, this.getClass().getName());
                    }
                    break;
                case XMLStreamReader.END_ELEMENT:
                    elName = in.getName().getLocalPart();
                    // Returns on the list's own closing tag, leaving the reader there for the
                    // caller's loop.
                    if ("conditionalDisplayFormats".equals(elName))
                    {
                        return;
                    }
                    break;
            }
        }
        // Reached only when the stream ends inside the list.
        throw new XMLStreamException("Invalid ConditionalDisplayFormats XML");
    }

    /**
     * converts the content of this object to XML
     * 
     * @return The XML.
     * @throws XMLStreamException
     */
    @Override
    public String toXML() throws XMLStreamException
    {
        StringBuilder buf = new StringBuilder();
        toXML(buf);
        return buf.toString();
    }

    /**
     * appends the XML of this object to the given buffer
     * 
     * @param buf the buffer to append to
     * @throws XMLStreamException
     */
    public void toXML(StringBuilder buf) throws XMLStreamException
    {
        this.toXML(buf, (String) null);
    }

    public void toXML(StringBuilder buf, String elementName) throws XMLStreamException
    {
        // Example: toXML(buf, "foo") writes <saw:foo>...</saw:foo>; with null it writes
        // <saw:displayFormat>...</saw:displayFormat>.
        elementName = (elementName != null) ? elementName : "displayFormat";

        buf.append("<saw:").append(elementName).append(">");
        if (this.formatSpec != null)
        {
            // A null element name is handed on, so FormatSpec chooses its own default element
            // name.
            this.formatSpec.toXML(buf, null);
        }
        // A null or empty list writes no conditionalDisplayFormats wrapper at all, so reading it
        // back leaves the list null, not empty.
        if (this.conditionalFormatSpecs != null && this.conditionalFormatSpecs.size() > 0 )
        {
            buf.append("<saw:conditionalDisplayFormats>");
            for (ConditionalFormatSpec fSpec : conditionalFormatSpecs)
            {
                fSpec.toXML(buf);
            }
            buf.append("</saw:conditionalDisplayFormats>");
        }
        buf.append("</saw:").append(elementName).append(">");
    }

    /**
     * Sets the <code>formatSpec</code>
     * @param formatSpec The default format spec to set.
     */
    public void setFormatSpec(FormatSpec formatSpec)
    {
        this.formatSpec = formatSpec;
    }

    /**
     * Gets the <code>formatSpec</code>
     */
    public FormatSpec getFormatSpec()
    {
        return formatSpec;
    }

    /**
     * Sets the <code>conditionalFormatSpecs</code>
     * @param conditionalFormatSpecs The list of conditional formats to set.
     */
    public void setConditionalFormatSpecs(List<ConditionalFormatSpec> conditionalFormatSpecs)
    {
        // The list is stored as given, not copied, so later changes by the caller show through
        // here.
        this.conditionalFormatSpecs = conditionalFormatSpecs;
    }

    /**
     * Gets the <code>conditionalFormatSpecs</code>
     */
    public List<ConditionalFormatSpec> getConditionalFormatSpecs()
    {
        // Returns the live list, or null when no conditional spec has ever been added.
        return conditionalFormatSpecs;
    }
    
    /**
     * Adds a ConditionalFormatSpec object to the <code>conditionalFormatSpecs</code>
     * @param formatSpec A conditional format spec to add
     */
    public boolean addConditionalFormatSpec(ConditionalFormatSpec formatSpec)
    {
        // The list is created lazily, so a DisplayFormat that never gets a conditional spec keeps
        // it null.
        if (this.conditionalFormatSpecs == null)
        {
            this.conditionalFormatSpecs = new ArrayList<ConditionalFormatSpec>();
        }
        return this.conditionalFormatSpecs.add(formatSpec);
    }

    /**
     * Adds a list of ConditionalFormatSpec objects to the <code>conditionalFormatSpecs</code>
     * @param formatSpecs A list of conditional format specs to add
     */
    public boolean addConditionalFormatSpecs(List<ConditionalFormatSpec> formatSpecs)
    {
        if (this.conditionalFormatSpecs == null)
        {
            this.conditionalFormatSpecs = new ArrayList<ConditionalFormatSpec>();
        }
        // Throws NullPointerException when formatSpecs is null, after the empty list has already
        // been created.
        return this.conditionalFormatSpecs.addAll(formatSpecs);
    }
    
    /**
     * Clear the conditionalFormatSpecs
     */
    public boolean clearConditionalFormatSpecs() 
    {
        // Returns true only when there was something to clear; the list object itself is kept, so
        // it is empty afterwards, not null.
        if (this.conditionalFormatSpecs != null && this.conditionalFormatSpecs.size() > 0)
        {
            this.conditionalFormatSpecs.clear();
            return true;
        }
        return false;
    }

    /**
     * Builds stop light formats and adds them to this display format.
     * <p>A threshold range is only added if its threshold or its color is given;
     * the between range is only added if both the lower and the upper range are added.</p>
     * @param colRef Column Reference
     * @param lessThanTH the threshold below which the lessThanBkgrdColor applies. Optional
     * @param greaterThanTH the threshold above which the greaterThanBkgrdColor applies. Optional
     * @param lessThanBkgrdColor the color for the range below lessThanTH
     * @param betweenTHsBkgrdColor the color for the range between the thresholds
     * @param greaterThanBkgrdColor the color for the range above greaterThanTH
     * @return the list of added ConditionalFormatSpecs
     */
   public List<ConditionalFormatSpec> addStopLightFormat(String colRef, Object lessThanTH, Object greaterThanTH, 
                String lessThanBkgrdColor,  String betweenTHsBkgrdColor, String greaterThanBkgrdColor) 

    {

      List<ConditionalFormatSpec> ret = getStopLightFormat
                        (colRef, lessThanTH, greaterThanTH, lessThanBkgrdColor, 
                        betweenTHsBkgrdColor, greaterThanBkgrdColor) ;

       
      // Nothing is added when neither threshold nor color was given, so the list stays as it was,
      // possibly null.
      if (ret != null && ret.size() > 0)
      {
          this.addConditionalFormatSpecs(ret);
      }

      // The same spec objects are returned and added, so changing a returned spec also changes
      // this display format.
      return ret ;
    }


   /**
     * Builds stop light formats.
     * <p>A threshold range is only built if its threshold or its color is given;
     * the between range is only built if both the lower and the upper range are built.</p>
     * @param colRef Column Reference
     * @param lessThanTH the threshold below which the lessThanBkgrdColor applies. Optional
     * @param greaterThanTH the threshold above which the greaterThanBkgrdColor applies. Optional
     * @param lessThanBkgrdColor the color for the range below lessThanTH
     * @param betweenTHsBkgrdColor the color for the range between the thresholds
     * @param greaterThanBkgrdColor the color for the range above greaterThanTH
     * @return a list of ConditionalFormatSpecs
      */
   public static List<ConditionalFormatSpec> getStopLightFormat(String colRef, Object lessThanTH, Object greaterThanTH,
               String lessThanBkgrdColor, String betweenTHsBkgrdColor,  String greaterThanBkgrdColor) 

   {
       // A range counts as present if either its threshold or its color is given; a missing
       // threshold is still put into the comparison as null.
       boolean lessTH = ((lessThanTH != null || lessThanBkgrdColor != null) ? true : false) ;
       boolean greaterTH =  ((greaterThanTH != null || greaterThanBkgrdColor != null) ? true : false) ;
       
       // The order is always less-than, greater-than, then between; each one present is appended
       // in that order.
       List<ConditionalFormatSpec> ret = new ArrayList<ConditionalFormatSpec>() ;
       ConditionalFormatSpec condSpec ;
       FormatSpec fSpec ;
       FormatRule fRule ;
       
       // Handling less threshold
       if (lessTH)
       {
           condSpec = new ConditionalFormatSpec() ;
           fRule = new FormatRule() ;
           ComparisonExpression expr = new ComparisonExpression() ;
           expr.addExpression(new ColumnRefExpression(colRef)) ;
           // The threshold is typed DECIMAL whatever its Java type.
           expr.addExpression(new ValueExpression(TypeUtil.DataType.DECIMAL, lessThanTH)) ;
           expr.setOp(ComparisonExpression.Operator.LESS) ;
           fRule.setCondition(expr) ;
           
           fSpec = new FormatSpec() ;
           CellProp cellProp = fSpec.getCellProp() ;
           // A new FormatSpec may or may not already carry a CellProp, so one is created only when
           // absent.
           if (cellProp == null)
           {
               cellProp = new CellProp() ;
               fSpec.setCellProp(cellProp);
           }
           // A null color is still wrapped in a Color object, so a threshold given without a color
           // yields a background Color holding null.
           cellProp.backgroundColor = new Color(lessThanBkgrdColor);
           
           fRule.setFormatSpec(fSpec);
           condSpec.setFormatRule(fRule) ;
           ret.add(condSpec) ;
       }

       // Handling greater than threshold
       if (greaterTH)
       {
           condSpec = new ConditionalFormatSpec() ;
           fRule = new FormatRule() ;
           ComparisonExpression expr = new ComparisonExpression() ;
           expr.addExpression(new ColumnRefExpression(colRef)) ;
           expr.addExpression(new ValueExpression(TypeUtil.DataType.DECIMAL, greaterThanTH)) ;
           expr.setOp(ComparisonExpression.Operator.GREATER) ;
           fRule.setCondition(expr) ;
           
           fSpec = new FormatSpec() ;
           CellProp cellProp = fSpec.getCellProp() ;
           if (cellProp == null)
           {
               cellProp = new CellProp() ;
               fSpec.setCellProp(cellProp);
           }
           cellProp.backgroundColor = new Color(greaterThanBkgrdColor);
           
           fRule.setFormatSpec(fSpec);
           condSpec.setFormatRule(fRule) ;

           ret.add(condSpec) ;
       }

       // Handling the between logic
       if (lessTH && greaterTH)
       {
           condSpec = new ConditionalFormatSpec() ;
           fRule = new FormatRule() ;
           ComparisonExpression expr = new ComparisonExpression() ;
           expr.addExpression(new ColumnRefExpression(colRef)) ;
           // Operand order matters: column, then low bound, then high bound.
           expr.addExpression(new ValueExpression(TypeUtil.DataType.DECIMAL, lessThanTH)) ;
           expr.addExpression(new ValueExpression(TypeUtil.DataType.DECIMAL, greaterThanTH)) ;
           
           expr.setOp(ComparisonExpression.Operator.BETWEEN) ;
           fRule.setCondition(expr) ;
           
           fSpec = new FormatSpec() ;
           CellProp cellProp = fSpec.getCellProp() ;
           if (cellProp == null)
           {
               cellProp = new CellProp() ;
               fSpec.setCellProp(cellProp);
           }
           cellProp.backgroundColor = new Color(betweenTHsBkgrdColor);
           
           fRule.setFormatSpec(fSpec);
           condSpec.setFormatRule(fRule) ;

           ret.add(condSpec) ;
       }

       return ret ;

   }


    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Uses the same fields as equals, so equal objects hash alike; list hashing depends on
        // order, so the same specs in another order count as different.
        result = prime * result + ((conditionalFormatSpecs == null) ? 0 : conditionalFormatSpecs.hashCode());
        result = prime * result + ((formatSpec == null) ? 0 : formatSpec.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact class match, so a subclass instance never equals a DisplayFormat even when the
        // fields match.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        DisplayFormat other = (DisplayFormat) obj;
        // A null list and an empty list are not equal.
        if (conditionalFormatSpecs == null)
        {
            if (other.conditionalFormatSpecs != null)
            {
                return false;
            }
        }
        else if (!conditionalFormatSpecs.equals(other.conditionalFormatSpecs))
        {
            return false;
        }
        if (formatSpec == null)
        {
            if (other.formatSpec != null)
            {
                return false;
            }
        }
        else if (!formatSpec.equals(other.formatSpec))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) 
             throws IOException, ClassNotFoundException 
    {
        // Fields must be read in exactly the order writeExternal writes them: conditional list,
        // format spec, then the superclass state.
        conditionalFormatSpecs = (java.util.List<oracle.bi.nanserver.svs.metadata.format.ConditionalFormatSpec>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.format.DisplayFormat", "conditionalFormatSpecs", false, new double[0]) ; 
        formatSpec = (oracle.bi.nanserver.svs.metadata.format.FormatSpec) Serializer.readObject(in, false, new double[0]) ; 
        // The superclass state comes last in the stream, matching writeExternal.
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) 
        throws IOException 
    {
        // The order here fixes the stream layout; readExternal has to read in the same order.
        Serializer.writeObject(out, this.conditionalFormatSpecs, false, new double[0]); 
        Serializer.writeObject(out, this.formatSpec, false, new double[0]); 
        super.writeExternal(out);
    }

}

package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;

/**
 * Defines a Collection of Views.
 *
 */
@ClientModel
public class ViewSelectorDefn extends ViewDefn implements Externalizable
{

    /**
     * View Caption element of View Selector.
     */
    private ViewSelectorCaption viewSelectorCaption;


    /**
     * View List element of View Selector.
     */
    private List <ViewSelectorViewItem> viewList = new ArrayList<ViewSelectorViewItem>();



    /**
     * Default constructor.
     */
    public ViewSelectorDefn()
    {
    }


    /**
     * Constructor e.g.
     * <pre>
     * ViewSelectorDefn viewSelector = new ViewSelectorDefn("viewSelector");
     * </pre>
     */
    public ViewSelectorDefn(String name)
    {
        super(name);
    }


    /**
     * Constructor e.g.
     * <pre>
     * ViewSelectorDefn viewSelector = new ViewSelectorDefn("viewSelector", "View Selector");
     * </pre>
     */
    public ViewSelectorDefn(String name, String caption)
    {
        super(name, caption);
    }


    /**
     * Populate the {@link ViewSelectorDefn} from the XML stream.
     *
     * @param reader
     * @return this view selector
     * @throws XMLStreamException
     */
    @Override
    public ViewSelectorDefn fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        // Populate the element attributes.
        super.fromXMLAttributes(reader);

        // Events are consumed until the closing "view" element. An END_ELEMENT with any other name
        // falls through and is ignored. Reaching the end of the stream first throws below.
        while (reader.hasNext())
        {
            switch (reader.next())
            {
                case XMLStreamConstants.START_ELEMENT:
                {
                    String elementName = reader.getName().getLocalPart();
                    if ("viewSelectorCaption".equals(elementName))
                    {
                    	// A repeated viewSelectorCaption element replaces the earlier caption.
                    	viewSelectorCaption = new ViewSelectorCaption();
                    	viewSelectorCaption.fromXML(reader,elementName);
                    }

                    else if ("viewList".equals(elementName))
                    {
                        // Items are appended to the existing viewList. Repeated viewList elements,
                        // or parsing into an already populated object, add to the items already
                        // there.
                        fromXMLViewSelectorList(reader);
                    }

                    else
                    {
                        // Unknown children are recorded rather than rejected, and parsing carries
                        // on with the next event.
                        super.addUnhandledElement(elementName, logger, this.getClass().getName());
                    }
                }
                break;

                case XMLStreamConstants.END_ELEMENT:
                {
                    if ("view".equals(reader.getName().getLocalPart()))
                    {
                        return this;
                    }
                }
                break;


                default:
                    break;
            }
        }

        // Exited before reaching the end of the element.
        throw new XMLStreamException("Invalid ViewSelector view XML");
    }


    /**
     * Populate the view list from the XML stream.
     *
     * @param reader
     * @throws XMLStreamException
     */
    private void fromXMLViewSelectorList(XMLStreamReader reader) throws XMLStreamException
    {
        // Returns only on the closing viewList tag. Any other END_ELEMENT is skipped.
        while (reader.hasNext())
        {
            switch (reader.next())
            {
                case XMLStreamConstants.START_ELEMENT:
                {
                    String elementName = reader.getName().getLocalPart();
                    if ("viewItem".equals(elementName))
                    {
                    	ViewSelectorViewItem viewListElem = new ViewSelectorViewItem();
                    	viewListElem.fromXML(reader);
                    	// Items keep their document order.
                    	viewList.add(viewListElem);
                    }

                    else
                    {
                        super.addUnhandledElement(elementName, logger, this.getClass().getName());
                    }
                }
                break;

                case XMLStreamConstants.END_ELEMENT:
                {
                    if ("viewList".equals(reader.getName().getLocalPart()))
                    {
                        return;
                    }
                }
                break;

                default:
                    break;
            }
        }

        // Exited before reaching the end of the element.
        throw new XMLStreamException("Invalid ViewSelectorV XML");
    }


    /**
     * Formats the ViewSelectorDefn.
     */
    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    /**
     * Reads this object's fields from the {@link ObjectInput stream} before the superclass fields.
     *
     * @param in Input stream used to initialise the object.
     * @throws IOException
     * @throws ClassNotFoundException
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
    	// The read order is viewList, then caption, then superclass state, mirroring
    	// writeExternal. The class and field names are passed as literal strings, so renaming
    	// either must update them here.
    	viewList = (List <ViewSelectorViewItem>)Serializer.readGenericObject(in,
    			"oracle.bi.nanserver.svs.metadata.ViewSelectorDefn",
    			"viewList", false, new double[0]);
    	viewSelectorCaption = (ViewSelectorCaption)Serializer.readObject(in, false, new double[0]);

        super.readExternal(in);
    }

    /**
     * Writes this object's fields to the {@link ObjectOutput stream} before the superclass fields,
     * in the order expected by {@link #readExternal(ObjectInput in)}.
     *
     * @param out Output stream into which the object is written.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // This order must match readExternal exactly.
        Serializer.writeObject(out, viewList, false, new double[0]);
        Serializer.writeObject(out, viewSelectorCaption, false, new double[0]);

        super.writeExternal(out);
    }


    /**
     * Inner class for ViewSelectorViewItem.
     *
     */
    @ClientModel
    public static class ViewSelectorViewItem extends AbstractXMLizable<ViewSelectorViewItem> implements Externalizable
    {
        /**
         * View item caption
         */
        private Caption viewCaption;


        /**
         * View item type
         */
        private String type;


        /**
         * View item name
         */
        private String name;


        /**
         * @see oracle.bi.nanserver.fwk.common.XMLizable#fromXML(javax.xml.stream.XMLStreamReader)
         */
        @Override
        public ViewSelectorViewItem fromXML(XMLStreamReader reader) throws XMLStreamException
        {
            // Populate the attributes.
            populateAttributes(reader);

            // Captions given in the XML are parsed here. populateCaption fills one in afterwards
            // only if none was given.
            while (reader.hasNext())
            {
                switch (reader.next())
                {
                    case XMLStreamConstants.START_ELEMENT:
                    {
                        if ("viewCaption".equals(reader.getName().getLocalPart()))
                        {
                            viewCaption = new Caption();
                            viewCaption.fromXML(reader);
                        }
                        // Otherwise ignore.
					} break;

					case XMLStreamConstants.END_ELEMENT:
					{
						if ("viewItem".equals(reader.getName().getLocalPart()))
						{
							// Derivation needs the name attribute. Without it, viewCaption stays
							// as the XML left it, possibly null.
							if (name != null)
							{
								populateCaption();
							}
							return this;
						}
					} break;

                    default:
                        break;
                }
            }
            // Exited before reaching the end of the element.
            throw new XMLStreamException("Invalid ViewSelectorViewItem XML");
        }


		/**
		 * Derives a caption from the referenced view definition when none was given in the XML.
		 */
		private void populateCaption() throws XMLStreamException
		{
            try
            {
                // Caption already set.
                if (viewCaption != null)
                {
                    // A caption read from the XML always wins over a derived one.
                    return;
                }

                viewCaption = new Caption();
                viewCaption.name = name;
                // Otherwise, get the caption from the referenced ViewDefn class name.
                // Anything from the first '!' onwards is not part of the type signature.
                String compoundName = name;
                // Only the part before the first '!' is used as the type signature, e.g. "a!b"
                // gives "a". A name with no '!' is used whole.
                int pos = compoundName.indexOf('!');
                if (pos == -1)
                {
                    compoundName = name;
                }
                else
                {
                    compoundName = name.substring(0 , pos);
                }

                ViewDefn subView = null;
                try {
                    // Any failure in the lookup is logged and swallowed. viewCaption then keeps
                    // its name but has no displayName, and parsing continues.
                    subView = (ViewDefn)MetadataSvsHelper.getMetadataObjDefn(MetadataObjDefn.ExtensibleType.findTypeBySignature(compoundName));
                } catch(Exception e) {
                    logger.warning("ViewDefn not found: " + compoundName);
                    return;
                }

                if (subView != null)
                {
                    String className = ClassUtil.getPkgClassNames(subView.getClass().getName())[1];
                    // "ViewDefn" is tried before "Defn", so "TableViewDefn" gives "Table" rather
                    // than "TableView", and "PivotDefn" gives "Pivot".
                    int defnIndex = className.indexOf("ViewDefn");
                    if (defnIndex == -1)
                    {
                        defnIndex = className.indexOf("Defn");
                    }

                    // Use the full class name if it contains no "Defn".
                    if (defnIndex == -1)
                    {
                        // A class name with neither suffix, e.g. "Chart", is used as is.
                        viewCaption.displayName = className;
                    }
                    else
                    {
                        viewCaption.displayName = className.substring(0, defnIndex);
                    }
                }
                else
                {
                    // A null lookup result leaves the same partial caption as a failed lookup.
                    logger.warning("ViewDefn not found: " + compoundName);
                }
            }
            catch (Exception e)
            {
                // Other failures are wrapped so callers see a single parse exception type.
                throw new XMLStreamException(e);
            }
		}


        /**
         * Reads the type and name attributes from the reader.
         *
         * @param reader {@link XMLStreamReader}
         */
        protected void populateAttributes(XMLStreamReader reader) throws XMLStreamException
        {
            // Get type
            this.type = reader.getAttributeValue(null, "type");
            // Missing attributes leave the field null. That null is what disables caption
            // derivation in fromXML.
            this.name = reader.getAttributeValue(null, "name");
        }


        /**
         * Returns the item caption.
         *
         * @return View item caption
         */
        public Caption getViewCaption()
        {
            return this.viewCaption;
        }


        /**
         * Sets the item caption.
         *
         * @param viewCaption View item caption
         */
        public void setViewCaption(Caption viewCaption)
        {
            this.viewCaption = viewCaption;
        }


        /**
         * Returns the item type.
         *
         * @return View item type
         */
        public String getType()
        {
            return this.type;
        }


        /**
         * Sets the item type.
         *
         * @param type View item type
         */
        public void setType(String type)
        {
            this.type = type;
        }


        /**
         * Returns the item name.
         *
         * @return View item name
         */
        public String getName()
        {
            return this.name;
        }


        /**
         * Sets the item name.
         *
         * @param name View item name
         */
        public void setName(String name)
        {
            this.name = name;
        }


        /**
         * {@inheritDoc}
         *
         * @see Object#toString()
         */
        @Override
        public String toString()
        {
            return ClassUtil.toStr(this);
        }

        /**
         * Reads this object's fields from the {@link ObjectInput stream} before the superclass fields.
         * @param in Input stream used to initialise the object.
         * @throws IOException
         * @throws ClassNotFoundException
         */
        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
        {
            // The order name, type, caption, then superclass state must mirror writeExternal.
            name        = (String)Serializer.readObject(in, false, new double[0]);
            type        = (String)Serializer.readObject(in, false, new double[0]);
        	viewCaption = (Caption)Serializer.readObject(in, false, new double[0]);

            super.readExternal(in);
        }

        /**
         * Writes this object's fields to the {@link ObjectOutput stream} before the superclass fields,
         * in the order expected by {@link #readExternal(ObjectInput in)}.
         * @param out Output stream into which the object is written.
         */
        @Override
        public void writeExternal(ObjectOutput out) throws IOException
        {
        	// This order must match readExternal.
        	Serializer.writeObject(out, name, false, new double[0]);
        	Serializer.writeObject(out, type, false, new double[0]);
        	Serializer.writeObject(out, viewCaption, false, new double[0]);

            super.writeExternal(out);
        }
    }


    /**
     * Inner class for ViewSelectorCaption.
     *
     */
    @ClientModel
    public static class ViewSelectorCaption extends CaptionDisplayFormat implements Externalizable
    {

        /**
         * The position variable corresponds to the position attr in ViewSelectorCaption element.
         */
        private LabelPosition position;


		/**
		 * Reads the caption attributes and the {@link #position} attribute of the ViewSelectorCaption element.
		 * @param reader
		 * @throws XMLStreamException
		 */
		protected void populateAttributes(XMLStreamReader reader) throws XMLStreamException
		{
            // Populate Caption attributes.
            super.fromXMLAttributes(reader);

            // When the attribute is absent, position is left as it was, which is null on a fresh
            // instance.
            String position = reader.getAttributeValue(null, "position");
            if (position != null)
            {
            	// The local variable shadows the field, hence the explicit this.
            	this.position = LabelPosition.find(position);
            }
		}

        /**
         * Returns the position.
         *
         * @see #position
         * @return The position of ViewSelector.
         */
        public LabelPosition getPosition()
        {
            return position;
        }


        /**
         * Sets the position.
         *
         * @param position The position for the ViewSelector
         */
        public void setPosition(LabelPosition position)
        {
            this.position = position;
        }


        /**
         * {@inheritDoc}
         *
         * @see Object#toString()
         */
        @Override
        public String toString()
        {
            return ClassUtil.toStr(this);
        }


        /**
         * Reads this object's fields from the {@link ObjectInput stream} before the superclass fields.
         * @param in Input stream used to initialise the object.
         * @throws IOException
         * @throws ClassNotFoundException
         */
        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
        {
            // position comes before the superclass state, mirroring writeExternal.
            position        = (LabelPosition)Serializer.readObject(in, false, new double[0]);
            super.readExternal(in);
        }

        /**
         * Writes this object's fields to the {@link ObjectOutput stream} before the superclass fields,
         * in the order expected by {@link #readExternal(ObjectInput in)}.
         * @param out Output stream into which the object is written.
         */
        @Override
        public void writeExternal(ObjectOutput out) throws IOException
        {
        	Serializer.writeObject(out, position, false, new double[0]);
            super.writeExternal(out);
        }
    }
}

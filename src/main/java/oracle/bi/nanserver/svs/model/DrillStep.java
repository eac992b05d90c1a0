/*
 * Models one drill step: an optional QDR, lists of selection groups and drill parents, and an up
 * or down direction. fromXML walks a StAX reader through a drillStep element. It takes the
 * direction from the drillType attribute and hands each known child element to its own reader.
 * toXML writes the same shape back with saw: prefixes. Externalization writes the four fields in a
 * fixed order, then the parent's state, and readExternal must consume them in exactly that order.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable2;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.SelectionGroup;

@ClientModel
public class DrillStep extends AbstractXMLizable2<DrillStep> implements Externalizable {
    
    /**
     * Null until it is set or a QDR child is parsed; toXML leaves it out when null.
     */
    private QDR                        qdr;
    /**
     * Stays null until a setter runs or the first selectionGroup element is read. An empty
     * selectionGroups element therefore leaves it null, and toXML then writes no wrapper at all.
     */
    private List<SelectionGroup>       selectionGroupList;
    /**
     * Follows the same rules as selectionGroupList: it is created on the first drillParent
     * element, otherwise it stays null and is left out of the XML.
     */
    private List<DrillParent>          drillParentList;
    /**
     * toXML calls its toString unguarded, so this must be set before writing XML.
     */
    private DrillType                  drillType;
    
    
    
    /**
     * @return the qdr
     */
    public QDR getQDR() {
    
        return this.qdr;
    }



    /**
     * @param qdr the qdr to set
     */
    public void setQDR(QDR qdr) {
    
        this.qdr = qdr;
    }
    
    
    

    /**
     * @return the selectionGroupList
     */
    public List<SelectionGroup> getSelectionGroupList() {
    
        return this.selectionGroupList;
    }



    /**
     * @param selectionGroupList the selectionGroupList to set
     */
    public void setSelectionGroupsList(List<SelectionGroup> selectionGroupList) {
    
        // Keeps the caller's list object itself, so later changes to that list show up in this
        // step's XML, equality and serialized form.
        this.selectionGroupList = selectionGroupList;
    }
    
    
    
    

    /**
     * @return the drillParentList
     */
    public List<DrillParent> getDrillParentList() {
    
        return this.drillParentList;
    }



    /**
     * @param drillParentList the drillParentList to set
     */
    public void getDrillParentList(List<DrillParent> drillParentList) {
    
        this.drillParentList = drillParentList;
    }
    
    
    
    

    /**
     * @return the drillType
     */
    public DrillType getDrillType() {
    
        return this.drillType;
    }



    /**
     * @param drillType the drillType to set
     */
    public void setDrillType(DrillType drillType) {
    
        this.drillType = drillType;
    }




    /**
     * Drill direction, which goes to and from XML by its lowercase display value rather than by
     * constant name.
     */
    @ClientModel
    public static enum DrillType {
        
        UP("up"),
        DOWN("down");

        final private String          displayValue;
        
        /**
         * Filled from each constant's constructor. It must stay without an initializer: static
         * initializers run after the enum constants are built and would replace the filled map
         * with a new one.
         */
        private static Map<String, DrillType> displayValueMap;

        DrillType(final String displayValue) {            
            this.displayValue = displayValue;
            addToDisplayValueMap();
        }
        
        private void addToDisplayValueMap() {
            // The first constant built creates the map, and later constants reuse it.
            if (null == DrillType.displayValueMap) {
                DrillType.displayValueMap = new HashMap<String, DrillType>(2);
            }
            DrillType.displayValueMap.put(this.displayValue, this);
        }
        
        public String getDisplayValue() {
            return this.displayValue;
        }
        
        /**
         * Looks up the drill type by its display value.
         */
        static public DrillType find(String value) {
            // The lookup is exact and case-sensitive: "down" gives DOWN, while "Down" or null
            // throws IllegalArgumentException carrying the value.
            final DrillType result = DrillType.displayValueMap.get(value);
            if (null != result) {
                return result;
            }
            throw new IllegalArgumentException(value);
        }
        
        /**
         * Returns the display value, so the string concatenation in toXML writes up or down, not
         * UP or DOWN.
         */
        @Override
        public String toString() { return this.displayValue; }


    }
    
    
    
    


    /**
     * <drillStep>
     *     <QDR>...</QDR>
     *     <selectionGroups><selectionGroup>...</selectionGroup></selectionGroups>
     *     <drillParents><drillParent>...</drillParent></drillParents>
     * </drillStep>
     */
    @Override
    public DrillStep fromXML(XMLStreamReader xmlr) throws XMLStreamException {
        
        // Process attributes
        this.fromXMLAttributes(xmlr);
        
        // Reads events until the closing drillStep tag; start tags other than the three known
        // names are ignored.
        while (xmlr.hasNext()) {
            final int event = xmlr.next();
            switch (event) {
            case XMLStreamReader.START_ELEMENT:
                // Only the local part is compared, so a prefixed saw:QDR, as toXML writes it,
                // matches "QDR".
                final String elementLocalName = xmlr.getName().getLocalPart();
                if ("QDR".equals(elementLocalName)) {
                	// A fresh QDR is made for each element, so when several appear the last one
                	// wins.
                	this.qdr = new QDR();
                	this.qdr.fromXML(xmlr);
                } else if ("selectionGroups".equals(elementLocalName)) {
                	// Repeated selectionGroups elements add to the same list rather than replacing
                	// it.
                	fromXMLSelectionGroups(xmlr);
                } else if ("drillParents".equals(elementLocalName)) {
                	fromXMLDrillParents(xmlr);
                }
                break;
            case XMLStreamReader.END_ELEMENT:
                final QName elementQName = xmlr.getName();
                // Matching by local name lets the saw:drillStep end tag written by toXML close the
                // loop. An end tag with any other name falls through and reading goes on.
                if ("drillStep".equals(elementQName.getLocalPart())) {
                    return this;
                }
            }
        }
        // Reached when the stream runs out before the closing drillStep tag.
        throw new XMLStreamException("Invalid DrillStep XML");
    }  
    
    
    
    /**
     * Reads the selectionGroup children up to the closing selectionGroups element.
     */
    protected void fromXMLSelectionGroups(XMLStreamReader xmlr) throws XMLStreamException {
        while (xmlr.hasNext()) {
            final int event = xmlr.next();
            switch (event) {
            case XMLStreamReader.START_ELEMENT:
                final String elementLocalName = xmlr.getName().getLocalPart();
                if ("selectionGroup".equals(elementLocalName)) {
                    // The list is created lazily, so entries already held from a setter or an
                    // earlier wrapper are kept and the new group is appended.
                    if (null == this.selectionGroupList) {
                        this.selectionGroupList = new ArrayList<SelectionGroup>();
                    }
                    final SelectionGroup selectionGroup = new SelectionGroup();
                    selectionGroup.fromXML(xmlr);
                    this.selectionGroupList.add(selectionGroup);
                }
                break;
            case XMLStreamReader.END_ELEMENT:
                final QName elementQName = xmlr.getName();
                if ("selectionGroups".equals(elementQName.getLocalPart())) {
                    // Returns on the closing wrapper, and the caller's loop then goes on with the
                    // next sibling.
                    return;
                }
            }
        }
        // The stream ended inside selectionGroups.
        throw new XMLStreamException("Invalid SelectionGroups element");
    }

    
    
    
    
    
    /**
     * Reads the drillParent children up to the closing drillParents element.
     */
    protected void fromXMLDrillParents(XMLStreamReader xmlr) throws XMLStreamException {
        while (xmlr.hasNext()) {
            final int event = xmlr.next();
            switch (event) {
            case XMLStreamReader.START_ELEMENT:
                final String elementLocalName = xmlr.getName().getLocalPart();
                if ("drillParent".equals(elementLocalName)) {
                    // Works like the selection group list: it is created on the first child, and
                    // each later drillParent is appended.
                    if (null == this.drillParentList) {
                        this.drillParentList = new ArrayList<DrillParent>();
                    }
                    final DrillParent drillParent = new DrillParent();
                    drillParent.fromXML(xmlr);
                    this.drillParentList.add(drillParent);
                }
                break;
            case XMLStreamReader.END_ELEMENT:
                final QName elementQName = xmlr.getName();
                if ("drillParents".equals(elementQName.getLocalPart())) {
                    return;
                }
            }
        }
        // The stream ended inside drillParents.
        throw new XMLStreamException("Invalid DrillParents element");
    }

    
    
    
    /* (non-Javadoc)
     * @see oracle.bi.nanserver.fwk.common.AbstractXMLizable2#fromXMLAttributes(java.util.Map)
     */
    @Override
    protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException {
        // When drillType is absent the field keeps its prior value. An unknown value such as
        // "left" makes find throw IllegalArgumentException, which is not turned into an
        // XMLStreamException here.
        String value = super.consumeAttribute(attrMap, "drillType");
        if (null != value) {
            this.drillType = DrillType.find(value);
        }
    }






    @Override
    public String toXML() throws XMLStreamException {
        final StringBuilder xml = new StringBuilder();
        xml.append("<saw:drillStep");
        // Example: with drillType DOWN, no QDR and an empty but non-null selection group list, the
        // output is <saw:drillStep
        // drillType="down"><saw:selectionGroups></saw:selectionGroups></saw:drillStep>.
        xml.append(" drillType=\"" + drillType.toString() + "\">");
        if (null != this.qdr) {
            xml.append(this.qdr.toXML());
        }
        if (null != this.selectionGroupList) {
            xml.append("<saw:selectionGroups>");
            for (final SelectionGroup sg : this.selectionGroupList) {
                xml.append(sg.toXML());
            }
            xml.append("</saw:selectionGroups>");
        }
        if (null != this.drillParentList) {
            xml.append("<saw:drillParents>");
            for (final DrillParent drillParent : this.drillParentList) {
                xml.append(drillParent.toXML());
            }
            xml.append("</saw:drillParents>");
        }
        xml.append("</saw:drillStep>");
        return xml.toString();
    }    
    
    

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
    
        final int prime = 31;
        // Starts from the parent's hash, then folds in each field with the multiplier 31; a null
        // field adds 0.
        int result = super.hashCode();
        result = prime * result + ((this.drillParentList == null) ? 0 : this.drillParentList.hashCode());
        // Enum hashes are identity-based, so this value can differ between JVM runs even for equal
        // steps.
        result = prime * result + ((this.drillType == null) ? 0 : this.drillType.hashCode());
        result = prime * result + ((this.qdr == null) ? 0 : this.qdr.hashCode());
        result = prime * result + ((this.selectionGroupList == null) ? 0 : this.selectionGroupList.hashCode());
        return result;
    }



    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
    
        if (this == obj) {
            return true;
        }
        // The parent's equality must hold before the fields are compared.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals a DrillStep.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final DrillStep other = (DrillStep) obj;
        if (this.drillParentList == null) {
            if (other.drillParentList != null) {
                return false;
            }
        }
        else if (!this.drillParentList.equals(other.drillParentList)) {
            return false;
        }
        // Reference comparison is enough for enum constants.
        if (this.drillType != other.drillType) {
            return false;
        }
        if (this.qdr == null) {
            if (other.qdr != null) {
                return false;
            }
        }
        else if (!this.qdr.equals(other.qdr)) {
            return false;
        }
        if (this.selectionGroupList == null) {
            if (other.selectionGroupList != null) {
                return false;
            }
        }
        else if (!this.selectionGroupList.equals(other.selectionGroupList)) {
            return false;
        }
        return true;
    }



    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        // Fields are read in the order writeExternal writes them: drillParentList, drillType, qdr,
        // selectionGroupList, and the parent's state last. Reordering either method alone breaks
        // every stream.
        this.drillParentList = (List<DrillParent>)Serializer.readGenericObject(input, 
                                                                               "oracle.bi.nanserver.svs.model.DrillStep",
                                                                               "drillParentList", 
                                                                               false, 
                                                                               new double[] {});
        
        this.drillType = (DrillType)Serializer.readObject(input, false, new double[]{ });
        
        this.qdr = (QDR)Serializer.readObject(input,
                                                   false,
                                                   new double[]{ });

        this.selectionGroupList = (List<SelectionGroup>)Serializer.readGenericObject(input, 
                                                                               "oracle.bi.nanserver.svs.model.DrillStep",
                                                                               "selectionGroupList", 
                                                                               false, 
                                                                               new double[] {});

        
        // The parent's part comes after this class's fields, as in writeExternal.
        super.readExternal(input);
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
       
        // The order here defines the stream layout that readExternal depends on.
        Serializer.writeObject(output, this.drillParentList, false, new double[]{  });
        
        Serializer.writeObject(output, this.drillType, false, new double[]{  });
        
        Serializer.writeObject(output, this.qdr, false, new double[]{  });

        Serializer.writeObject(output, this.selectionGroupList, false, new double[]{  });

        super.writeExternal(output);
    }
    
}

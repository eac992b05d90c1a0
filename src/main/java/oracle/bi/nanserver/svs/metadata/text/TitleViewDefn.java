/*
 * Holds the settings of a title view (title, subtitle, created-time and logo formats, the
 * includeName flag, help and logo URLs, and the started and finished display types) and moves them
 * between XML, memory and a binary stream. fromXML first hands the reader to the base class
 * attribute reader, then walks child elements until the closing view tag. toXMLViewAttributes and
 * toXMLViewContent write the same data back as XML text. readExternal and writeExternal must use
 * one field order, with the base class state handled last in both.
 */
package oracle.bi.nanserver.svs.metadata.text;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;

/**
 * Defines a Title View
 */
@ClientModel
public class TitleViewDefn extends ViewDefn implements TitleView, Externalizable {
    /** Title display type */
    @ClientModel
    public static enum DisplayType {
        /** none */
        NONE("none"),

        /** Time */
        TIME("time"),

        /** Date */
        DATE("date"),

        /** Date Time */
        DATE_TIME("dateTime");

        /**
         * The string form used in XML attributes; find maps it back to the constant, and
         * toXMLViewAttributes writes it out.
         */
        private final String value;
        /**
         * Filled by the constructors through addToValueMap and read only by find.
         */
        private static Map<String, DisplayType> valueMap;

        private DisplayType(String value) {
            this.value = value;
            addToValueMap();
        }

        private void addToValueMap() {
            // The lazy null check is needed because enum constants are built before any other
            // static field initializer runs. Had the map been initialized in its declaration, that
            // initializer would run after all four constants were added and replace the filled map
            // with an empty one.
            if (valueMap == null) {
                // Sized for the four constants.
                valueMap = new HashMap<String, DisplayType>(4);
            }
            valueMap.put(value, this);
        }

        /** @return the display type value */
        public String getValue() {
            return value;
        }

        /**
         * find the display type
         *
         * @param name display type name
         * @return corresponding display type
         */
        public static DisplayType find(String name) {
            // The lookup is exact and case-sensitive, so "dateTime" gives DATE_TIME, while
            // "DATE_TIME" or "datetime" reaches the throw. A null name also throws, since
            // HashMap.get(null) finds no entry here.
            DisplayType result = valueMap.get(name);
            if (result != null) {
                return result;
            }
            throw new IllegalArgumentException("Invalid DisplayType: " + name);
        }
    }

    private CaptionDisplayFormat title;
    private CaptionDisplayFormat subTitle;
    private CaptionDisplayFormat createdTime;
    private DisplayFormat logoFormat;
    /**
     * Defaults to true, so a view whose XML lacks the includeName attribute keeps showing the
     * name.
     */
    private boolean includeName = true;
    private String helpUrl;
    private String logoUrl;
    private DisplayType startedDisplay;
    private DisplayType finishedDisplay;

    /** constructor */
    public TitleViewDefn() {
        super();
    }

    /**
     * constructor
     * 
     * @param name view name
     */
    public TitleViewDefn(String name) {
        super(name);
    }

    @Override
    public TitleView fromXML(XMLStreamReader xsr) throws XMLStreamException {
        // Attributes are read from the reader's current position before next() is called, so the
        // reader is expected to sit on the view's start element.
        super.fromXMLAttributes(xsr);

        while (xsr.hasNext()) {
            switch (xsr.next()) {
                case XMLStreamReader.START_ELEMENT:
                    String name = xsr.getName().getLocalPart();
                    if ("viewCaption".equals(name)) {
                        // viewCaption is inherited from the base class; fromXML reads it, but
                        // toXMLViewContent does not write it.
                        this.viewCaption = new Caption();
                        this.viewCaption.fromXML(xsr);
                    } else if ("title".equals(name)) {
                        // Each known child replaces the earlier value, so if title appears twice
                        // only the last one is kept.
                        this.title = new CaptionDisplayFormat();
                        this.title.fromXML(xsr, name);
                    } else if ("subTitle".equals(name)) {
                        this.subTitle = new CaptionDisplayFormat();
                        this.subTitle.fromXML(xsr, name);
                    } else if ("createdTime".equals(name)) {
                        this.createdTime = new CaptionDisplayFormat();
                        this.createdTime.fromXML(xsr, name);
                    } else if ("logoFormat".equals(name)) {
                        this.logoFormat = new DisplayFormat();
                        this.logoFormat.fromXML(xsr, name);
                    } else {
                        // Children this class does not know are first offered to the shared
                        // handling in processCommonPart. Only when it reports false are they
                        // recorded as unhandled.
                        boolean processed = processCommonPart(xsr);
                        if (!processed) {
                            //
                            // Handle unknown element event.
                            //
                            super.addUnhandledElement(name, logger, this.getClass().getName());
                        }
                    }
                    break;
                case XMLStreamReader.END_ELEMENT:
                    // End tags of other elements are skipped. Only the closing view tag marks the
                    // view loaded and returns it.
                    if ("view".equals(xsr.getName().getLocalPart())) {
                        this.setLoaded(true);
                        return this;
                    }
                    break;
            }
        }

        // Reached when the stream runs out before a closing view tag, for example with truncated
        // XML.
        throw new XMLStreamException("Invalid Title View XML");
    }

    @Override
    protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
        String attrName = "includeName";
        // An absent includeName attribute leaves the field at its current value, true by default.
        String attr = super.consumeAttribute(attrs, attrName);
        if (attr != null) {
            // Boolean.parseBoolean ignores case and gives false for anything other than "true".
            // For example, "TRUE" gives true, while "yes" and "1" give false.
            setIncludeName(Boolean.parseBoolean(attr));
        }
        attrName = "helpUrl";
        attr = super.consumeAttribute(attrs, attrName);
        // Unlike the other attributes, helpUrl and logoUrl are set without a null check, so
        // whatever consumeAttribute returns overwrites the current value.
        setHelpUrl(attr);
        attrName = "logoUrl";
        attr = super.consumeAttribute(attrs, attrName);
        setLogoUrl(attr);
        attrName = "startedDisplay";
        attr = super.consumeAttribute(attrs, attrName);
        if (attr != null) {
            // An unknown value makes DisplayType.find throw IllegalArgumentException rather than
            // XMLStreamException, so callers catching only XML errors will not see it.
            setStartedDisplay(DisplayType.find(attr));
        }
        attrName = "finishedDisplay";
        attr = super.consumeAttribute(attrs, attrName);
        if (attr != null) {
            setFinishedDisplay(DisplayType.find(attr));
        }

        // this should call super
        super.fromXMLAttributes(attrs);
    }

    @Override
    protected void toXMLViewAttributes(StringBuilder xml) throws XMLStreamException {
        super.toXMLViewAttributes(xml);
        // includeName is always written, even at its default of true. The URLs and display types
        // are written only when they are non-null.
        xml.append(" includeName=\"").append(this.isIncludeName()).append("\"");
        if (helpUrl != null) {
            // URLs are free text and are escaped. For example, a?x=1&y=2 is written as
            // a?x=1&amp;y=2.
            xml.append(" helpUrl=\"").append(escapeAttribute(helpUrl)).append("\"");
        }
        if (logoUrl != null) {
            xml.append(" logoUrl=\"").append(escapeAttribute(logoUrl)).append("\"");
        }
        if (startedDisplay != null) {
            // getValue writes the XML form, so DATE_TIME appears as dateTime, the same string find
            // accepts when reading.
            xml.append(" startedDisplay=\"").append(startedDisplay.getValue()).append("\"");
        }
        if (finishedDisplay != null) {
            xml.append(" finishedDisplay=\"").append(finishedDisplay.getValue()).append("\"");
        }
    }

    /** Escapes a value for use inside a double-quoted XML attribute. */
    private static String escapeAttribute(String value) {
        // The ampersand must be replaced first, otherwise the "&" inside the later "&lt;" and
        // "&quot;" entities would be escaped again. Example: a&"b becomes a&amp;&quot;b.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    @Override
    protected void toXMLViewContent(StringBuilder xml) throws XMLStreamException {
        // Only title, subTitle, createdTime and logoFormat are written here. viewCaption, which
        // fromXML reads, is not emitted by this method.
        if (title != null) {
            // Each format writes its own element under the name passed in, which matches the names
            // fromXML compares against.
            xml.append(title.toXML("title"));
        }
        if (subTitle != null) {
            xml.append(subTitle.toXML("subTitle"));
        }
        if (createdTime != null) {
            xml.append(createdTime.toXML("createdTime"));
        }
        if (logoFormat != null) {
            xml.append(logoFormat.toXML("logoFormat"));
        }
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.text.TitleView#getTitle() */
    @Override
    public CaptionDisplayFormat getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(CaptionDisplayFormat title) {
        this.title = title;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.text.TitleView#getSubTitle() */
    @Override
    public CaptionDisplayFormat getSubTitle() {
        return subTitle;
    }

    /**
     * @param subTitle the subTitle to set
     */
    public void setSubTitle(CaptionDisplayFormat subTitle) {
        this.subTitle = subTitle;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.text.TitleView#getCreatedTimeFormat() */
    @Override
    public CaptionDisplayFormat getCreatedTimeFormat() {
        return createdTime;
    }

    /**
     * @param createdTime the createdTime to set
     */
    public void setCreatedTimeFormat(CaptionDisplayFormat createdTime) {
        this.createdTime = createdTime;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.text.TitleView#getLogoFormat() */
    @Override
    public DisplayFormat getLogoFormat() {
        return logoFormat;
    }

    /**
     * @param logoFormat the logoFormat to set
     */
    public void setLogoFormat(DisplayFormat logoFormat) {
        this.logoFormat = logoFormat;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.text.TitleView#isIncludeName()
     */
    @Override
    public boolean isIncludeName() {
        return includeName;
    }

    /**
     * @param includeName the includeName flag
     */
    public void setIncludeName(boolean includeName) {
        this.includeName = includeName;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.text.TitleView#getHelpUrl()
     */
    @Override
    public String getHelpUrl() {
        return helpUrl;
    }

    /**
     * @param helpUrl the helpUrl to set
     */
    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.text.TitleView#getLogoUrl()
     */
    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * @param logoUrl the logoUrl to set
     */
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.text.TitleView#getStartedDisplay() */
    @Override
    public DisplayType getStartedDisplay() {
        return startedDisplay;
    }

    /**
     * @param startedDisplay the startedDisplay to set
     */
    public void setStartedDisplay(DisplayType startedDisplay) {
        this.startedDisplay = startedDisplay;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.text.TitleView#getFinishedDisplay() */
    @Override
    public DisplayType getFinishedDisplay() {
        return finishedDisplay;
    }

    /**
     * @param finishedDisplay the finishedDisplay to set
     */
    public void setFinishedDisplay(DisplayType finishedDisplay) {
        this.finishedDisplay = finishedDisplay;
    }

    /**
     * set the title text
     * 
     * @param text the title text
     */
    public void setTitleText(String text) {
        // Builds the missing links as needed: first the title format, then its caption, and only
        // then sets the text. Calling it on a fresh view therefore never throws.
        if (title == null) {
            title = new CaptionDisplayFormat();
        }
        Caption c = title.getCaption();
        if (c == null) {
            c = new Caption();
            title.setCaption(c);
        }
        c.setText(text);
        // Unlike the plain setters, this method calls clearXMLCache after changing state.
        this.clearXMLCache();
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.text.TitleView#getTitleText()
     */
    @Override
    public String getTitleText() {
        // Returns null when either the title format or its caption is missing, so a fresh view
        // yields null rather than an empty string.
        String text = null;
        if (title == null) {
            return text;
        }
        Caption c = title.getCaption();
        if (c == null) {
            return text;
        }
        text = c.getText();
        return text;
    }

    /* (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.text.TitleView#getTitleCaption() */
    @Override
    public Caption getTitleCaption() {
        // Returns the caption held by the title format itself, not a copy made here, so changes to
        // it change the view.
        if (title == null) {
            return null;
        }
        return title.getCaption();
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    // //////////////////////////////////////////////////////////
    // Externalizable implementation
    // //////////////////////////////////////////////////////////
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Fields are read in alphabetical order of their names and must match writeExternal
        // exactly. Reordering one side alone would feed each value to the wrong field, for example
        // reading helpUrl's bytes as finishedDisplay.
        createdTime = (CaptionDisplayFormat) Serializer.readObject(in, false);
        finishedDisplay = (DisplayType) Serializer.readObject(in, false);
        helpUrl = (String) Serializer.readObject(in, false);
        // includeName is the only primitive field here and uses the boolean reader, matching
        // writeBoolean in writeExternal.
        includeName = Serializer.readBoolean(in, false);
        logoFormat = (DisplayFormat) Serializer.readObject(in, false);
        logoUrl = (String) Serializer.readObject(in, false);
        startedDisplay = (DisplayType) Serializer.readObject(in, false);
        subTitle = (CaptionDisplayFormat) Serializer.readObject(in, false);
        title = (CaptionDisplayFormat) Serializer.readObject(in, false);
        // Base class state comes after this class's fields in the stream, just as writeExternal
        // writes it last.
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Keep this order in step with readExternal. A new field must be added at the same
        // position in both methods.
        Serializer.writeObject(out, createdTime, false);
        Serializer.writeObject(out, finishedDisplay, false);
        Serializer.writeObject(out, helpUrl, false);
        Serializer.writeBoolean(out, includeName, false);
        Serializer.writeObject(out, logoFormat, false);
        Serializer.writeObject(out, logoUrl, false);
        Serializer.writeObject(out, startedDisplay, false);
        Serializer.writeObject(out, subTitle, false);
        Serializer.writeObject(out, title, false);
        super.writeExternal(out);
    }
}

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
import oracle.bi.nanserver.svs.metadata.format.Color;

/**
 * <p>
 * TickerViewDefn contains information for rendering the Ticker View
 */
@ClientModel
public class TickerViewDefn extends ViewDefn implements Externalizable {
    /** behavior -Behavior of the marquee */
    @ClientModel
    public static enum Behavior {
        SCROLL("scroll"),
        SLIDE("slide"),
        ALTERNATE("alternate");

        private final String value;
        private static Map<String, Behavior> valueMap;

        /**
         * Each constant registers itself while the enum class initializes, so valueMap is created
         * lazily here; a static initializer on the field would run only after the constants and
         * would replace the map they already filled.
         */
        private Behavior(String value) {
            this.value = value;
            addToValueMap();
        }

        private void addToValueMap() {
            // The first constant constructed finds the map still null and creates it; the later
            // constants reuse it.
            if (valueMap == null) {
                valueMap = new HashMap<>(3);
            }
            valueMap.put(value, this);
        }

        public String getValue() {
            return value;
        }

        /**
         * Lookup uses the XML value ("scroll", "slide", "alternate"), not the constant name, so
         * find("SCROLL") throws. A null or unknown name throws IllegalArgumentException rather
         * than returning null.
         */
        public static Behavior find(String name) {
            Behavior ret = valueMap.get(name);
            if (ret != null) {
                return ret;
            }
            throw new IllegalArgumentException("Invalid Behavior: " + name);
        }
    }

    /** direction -Direction of the marquee */
    @ClientModel
    public static enum Direction {
        UP("up"),
        DOWN("down"),
        LEFT("left"),
        RIGHT("right");

        private final String value;
        private static Map<String, Direction> valueMap;

        /**
         * Same self-registration as Behavior: the map is built while the constants are
         * constructed, so it must not get a field initializer.
         */
        private Direction(String value) {
            this.value = value;
            addToValueMap();
        }

        private void addToValueMap() {
            if (valueMap == null) {
                valueMap = new HashMap<>(4);
            }
            valueMap.put(value, this);
        }

        public String getValue() {
            return value;
        }

        /**
         * Matches only the lowercase XML values ("up", "down", "left", "right"); any other input,
         * including null, throws IllegalArgumentException.
         */
        public static Direction find(String name) {
            Direction ret = valueMap.get(name);
            if (ret != null) {
                return ret;
            }
            throw new IllegalArgumentException("Invalid Direction: " + name);
        }
    }

    private int scrollAmount;
    private Behavior behavior;
    private Direction direction;
    private int width;
    private int height;
    private int scrollDelay;
    private String marqueeAttributes;
    private int loop;
    private Color backgroundColor;
    private Caption rowText;
    private Caption beginningText;
    private Caption endingText;
    private Caption colSep;
    private Caption rowSep;

    /** -The number of times the marquee text loops. */
    public int getLoop() {
        return loop;
    }

    /** -The number of times the marquee text loops. */
    public void setLoop(int loop) {
        this.loop = loop;
    }

    /** -The background color of the surrounding of the marquee. */
    public Color getBackgroundColor() {
        return backgroundColor;
    }

    /** -The background color of the surrounding of the marquee. */
    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * rowText - The marquee text in each row.
     */
    public Caption getRowText() {
        return rowText;
    }

    /**
     * rowText - The marquee text in each row.
     */
    public void setRowText(Caption rowText) {
        this.rowText = rowText;
    }

    /** beginningText - The text at the beginning of the marquee, before the rows */
    public Caption getBeginningText() {
        return beginningText;
    }

    /** beginningText - The text at the beginning of the marquee, before the rows */
    public void setBeginningText(Caption beginningText) {
        this.beginningText = beginningText;
    }

    /** endingText - The text at the end of the marquee, after the rows */
    public Caption getEndingText() {
        return endingText;
    }

    /** endingText - The text at the end of the marquee, after the rows */
    public void setEndingText(Caption endingText) {
        this.endingText = endingText;
    }

    /** colSep - The text in the separator between columns */
    public Caption getColSep() {
        return colSep;
    }

    /** colSep - The text in the separator between columns */
    public void setColSep(Caption colSep) {
        this.colSep = colSep;
    }

    /** rowSep - The text in the separator between rows */
    public Caption getRowSep() {
        return rowSep;
    }

    /** rowSep - The text in the separator between rows */
    public void setRowSep(Caption rowSep) {
        this.rowSep = rowSep;
    }

    /** scrollAmount - Scroll amount */
    public int getScrollAmount() {
        return scrollAmount;
    }

    /** scrollAmount - Scroll amount */
    public void setScrollAmount(int scrollAmount) {
        this.scrollAmount = scrollAmount;
    }

    /** behavior -Behavior of the marquee */
    public Behavior getBehavior() {
        return behavior;
    }

    /** behavior -Behavior of the marquee */
    public void setBehavior(Behavior behavior) {
        this.behavior = behavior;
    }

    /** direction -Direction of the marquee */
    public Direction getDirection() {
        return direction;
    }

    /** direction -Direction of the marquee */
    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    /** width -Width of the marquee */
    public int getWidth() {
        return width;
    }

    /** width -Width of the marquee */
    public void setWidth(int width) {
        this.width = width;
    }

    /** height -Height of the marquee. */
    public int getHeight() {
        return height;
    }

    /** height -Height of the marquee. */
    public void setHeight(int height) {
        this.height = height;
    }

    /** scrollDelay -Delay time between successive drawings of the marquee text. */
    public int getScrollDelay() {
        return scrollDelay;
    }

    /** scrollDelay -Delay time between successive drawings of the marquee text. */
    public void setScrollDelay(int scrollDelay) {
        this.scrollDelay = scrollDelay;
    }

    /** An additional attribute string for &lt;marquee&gt; tag */
    public String getMarqueeAttributes() {
        return marqueeAttributes;
    }

    /** An additional attribute string for &lt;marquee&gt; tag */
    public void setMarqueeAttributes(String marqueeAttributes) {
        this.marqueeAttributes = marqueeAttributes;
    }

    @Override
    public TickerViewDefn fromXML(XMLStreamReader reader) throws XMLStreamException {
        // Attributes on the opening view element are read before the loop, which then consumes
        // child elements until the closing view tag.
        super.fromXMLAttributes(reader);
        while (reader.hasNext()) {
            switch (reader.next()) {
                case XMLStreamReader.START_ELEMENT:
                    String name = reader.getName().getLocalPart();
                    // A repeated child element replaces the Caption built from an earlier one, so
                    // the last occurrence wins.
                    if ("rowText".equals(name)) {
                        rowText = new Caption();
                        rowText.fromXML(reader);
                    } else if ("beginningText".equals(name)) {
                        beginningText = new Caption();
                        beginningText.fromXML(reader);
                    } else if ("endingText".equals(name)) {
                        endingText = new Caption();
                        endingText.fromXML(reader);
                    } else if ("colSep".equals(name)) {
                        colSep = new Caption();
                        colSep.fromXML(reader);
                    } else if ("rowSep".equals(name)) {
                        rowSep = new Caption();
                        rowSep.fromXML(reader);
                    } else {
                        //
                        // Handle unknown element event.
                        //
                        super.addUnhandledElement(name, logger, this.getClass().getName());
                    }
                    break;
                // End tags of nested elements are skipped; only the closing view tag completes
                // parsing and marks the definition as loaded.
                case XMLStreamReader.END_ELEMENT:
                    if ("view".equals(reader.getName().getLocalPart())) {
                         setLoaded(true);
                         return this;
                    }
                    break;
            }
        }
        // Reached only when the stream ends before the closing view tag, so truncated input fails
        // instead of returning a half-filled definition.
        throw new XMLStreamException("Invalid Ticker View XML");
    }

    @Override
    protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
        // Each attribute is consumed, removing it from the map, before super.fromXMLAttributes
        // runs, so the base class sees only the attributes this class does not handle.
        String scrollAmount = super.consumeAttribute(attrs, "scrollAmount");
        // Blank or missing numeric values leave the field at its current value, 0 by default.
        // Non-numeric text such as "10px" throws NumberFormatException.
        if (scrollAmount != null && scrollAmount.trim().length() > 0) {
            setScrollAmount(Integer.parseInt(scrollAmount));
        }
        String attr = super.consumeAttribute(attrs, "behavior");
        // Unlike the numeric attributes, an empty behavior string is passed on to find and throws
        // IllegalArgumentException.
        if (attr != null) {
            setBehavior(Behavior.find(attr));
        }
        attr = super.consumeAttribute(attrs, "direction");
        if (attr != null) {
            setDirection(Direction.find(attr));
        }
        attr = super.consumeAttribute(attrs, "width");
        if (attr != null && attr.trim().length() > 0) {
            setWidth(Integer.parseInt(attr));
        }
        attr = super.consumeAttribute(attrs, "height");
        if (attr != null && attr.trim().length() > 0) {
            setHeight(Integer.parseInt(attr));
        }
        attr = super.consumeAttribute(attrs, "scrollDelay");
        if (attr != null && attr.trim().length() > 0) {
            setScrollDelay(Integer.parseInt(attr));
        }
        // marqueeAttributes
        attr = super.consumeAttribute(attrs, "marqueeAttributes");
        // Stored even when null, so a missing attribute clears any earlier value.
        setMarqueeAttributes(attr);
        // loop
        attr = super.consumeAttribute(attrs, "loop");
        if (attr != null && attr.trim().length() > 0) {
            setLoop(Integer.parseInt(attr));
        }
        // backgroundColor
        attr = super.consumeAttribute(attrs, "backgroundColor");
        if (attr != null) {
            setBackgroundColor(new Color(attr));
        }
        // this should call super
        super.fromXMLAttributes(attrs);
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
        // The read order must match writeExternal exactly, field for field, including reading the
        // subclass fields before super.readExternal; any reordering corrupts every field that
        // follows.
        backgroundColor = (Color) Serializer.readObject(in, false);
        beginningText = (Caption) Serializer.readObject(in, false);
        behavior = (Behavior) Serializer.readObject(in, false);
        colSep = (Caption) Serializer.readObject(in, false);
        direction = (Direction) Serializer.readObject(in, false);
        endingText = (Caption) Serializer.readObject(in, false);
        height = Serializer.readInt(in, false);
        loop = Serializer.readInt(in, false);
        marqueeAttributes = (String) Serializer.readObject(in, false);
        rowSep = (Caption) Serializer.readObject(in, false);
        rowText = (Caption) Serializer.readObject(in, false);
        scrollAmount = Serializer.readInt(in, false);
        scrollDelay = Serializer.readInt(in, false);
        width = Serializer.readInt(in, false);
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // The order is alphabetical by field name and forms the wire format that readExternal
        // mirrors; a new field must be added at the same position in both methods.
        Serializer.writeObject(out, backgroundColor, false);
        Serializer.writeObject(out, beginningText, false);
        Serializer.writeObject(out, behavior, false);
        Serializer.writeObject(out, colSep, false);
        Serializer.writeObject(out, direction, false);
        Serializer.writeObject(out, endingText, false);
        Serializer.writeInt(out, height, false);
        Serializer.writeInt(out, loop, false);
        Serializer.writeObject(out, marqueeAttributes, false);
        Serializer.writeObject(out, rowSep, false);
        Serializer.writeObject(out, rowText, false);
        Serializer.writeInt(out, scrollAmount, false);
        Serializer.writeInt(out, scrollDelay, false);
        Serializer.writeInt(out, width, false);
        super.writeExternal(out);
    }
}

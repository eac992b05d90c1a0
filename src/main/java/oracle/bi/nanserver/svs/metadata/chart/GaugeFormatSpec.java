/*
 * Models the formatting of a gauge chart as two parts: a per-gauge description (titles,
 * column-bound pointers, color ranges, scale, goal and dial or bar options) and a canvas format
 * (colors, border, layout and legend position). Each part moves three ways. It is parsed from a
 * StAX stream, where attributes come from the start tag and then child elements are read until the
 * part's own closing tag. It is written back as saw-prefixed XML text by toXML, and externalized
 * field by field through Serializer, with the XMLizable classes writing superclass state last. The
 * outer spec holds one of each part. It serializes the canvas before the description, and emits
 * description, canvas and legend XML in that order. The nested enums map lower-case display
 * strings to constants through static lookup maps.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.ColumnDefn;
import oracle.bi.nanserver.svs.metadata.RegularColumnDefn;
import oracle.bi.nanserver.svs.metadata.format.Color;
import oracle.bi.nanserver.svs.model.expression.ColumnRefExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.NumericExpression;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;
import oracle.bi.nanserver.svs.model.expression.VariableExpression;

/**
 * This class represents data values of the Gauge plug-in. The gaugeCanvasFormat has all
 * the information needed to draw the canvas structural params, while the gaugeDescription
 * class has all information needed to draw each individual gauge in the canvas.
 * <p>
 * Type specific formatting of a gauge (dial or bar) is held in the typeSpecificFormat object.
 * </p>
 *
 */
@ClientModel
public class GaugeFormatSpec extends ChartFormatSpec implements Externalizable {

  /**
   * Structural info required to draw a Gauge canvas pane.
   *
   */
  @ClientModel
  public static class GaugeCanvasFormat extends AbstractXMLizable<GaugeCanvasFormat> implements Externalizable {

    /**
     * Parsing stores a GaugeTitle here. toXML writes it back under the gaugeTitle element name,
     * which is the name fromXML looks for, so the title survives a round trip.
     */
    public ChartTitle         title;
    public Color              bgColor;
    public Color              textColor;
    public boolean            showBorder         = false;
    public Color              borderColor;
    /**
     * -1 is the "not set" value. toXML writes the attribute only when the value is above zero, so
     * 0 and -1 are both left out of the XML.
     */
    public short              gaugesPerRow       = -1;
    /**
     * Defaults to 0. Unlike gaugesPerRow, it is written unconditionally, so a parsed canvas with
     * no gaugeSpacing attribute comes back out as gaugeSpacing="0".
     */
    public short              gaugeSpacing;
    public LegendFormat.LegendPosition legendPosition;
    public boolean            useMeasureNameAsTitle = false;
    public BackGroundFillStyle bgFillStyle;
    public DataLabels         dataLabels;
    /**
     * Parsed with Boolean.parseBoolean, so any casing of "true" sets it. The other flags here need
     * the exact lower-case text.
     */
    public boolean            showGradient ;

    @Override
    public GaugeCanvasFormat fromXML(final XMLStreamReader xmlReader) throws XMLStreamException {
      // Attributes are read first, while the reader still sits on this element's start tag. StAX
      // exposes attributes only on a START_ELEMENT event, so calling next() first would lose them.
      fromXMLAttributes(xmlReader);

      // Consumes events until the matching gaugeCanvasFormat end tag. End tags of nested elements
      // fall through the switch and are ignored.
      while (xmlReader.hasNext()) {
        switch(xmlReader.next()) {
        case (XMLStreamReader.START_ELEMENT) : {
          final String element = xmlReader.getName().getLocalPart();
          if ("gaugeTitle".equals(element)) {
            // A new title replaces any earlier one, so with two gaugeTitle children only the last
            // is kept.
            title = new GaugeTitle();

            final String titleType = xmlReader.getAttributeValue(null,  "name");

            // titleType is set only when the name attribute is present. This happens before
            // title.fromXML, because that call moves the reader off the start tag.
            if (titleType != null) {
              title.titleType = ChartTitle.TitleType.find(titleType);
            }

            title.fromXML(xmlReader);
          }
          else if ("dataLabels".equals(element)) {
            // Each dataLabels child replaces the previous one. Its own fromXML is expected to
            // consume up to its closing tag before control returns here.
            dataLabels = new DataLabels();
            dataLabels.fromXML(xmlReader);
          } else {
          // Unknown child elements are passed to the base class with the logger and class name
          // rather than failing the parse.
          super.addUnhandledElement(element, logger, this.getClass().getName());
          }
          break;
        }
        case (XMLStreamReader.END_ELEMENT) : {
          // Only this element's own end tag ends the parse. For example, the closing tag of a
          // nested gaugeTitle does not match and the loop continues.
          if ("gaugeCanvasFormat".equals(xmlReader.getName().getLocalPart())) {
            return this;
          }
        }
        }
      }
      // Reached only if the stream runs out before the gaugeCanvasFormat end tag, such as with
      // truncated input.
      throw new XMLStreamException("Invalid gauge format spec node");
    }

    @Override
    protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {
      String nextAttr;
      // Each attribute is taken from the map with consumeAttribute. An absent attribute yields
      // null and leaves the field at its default.
      if ((nextAttr = super.consumeAttribute(attrs, "bgColor")) != null) {
        bgColor = new Color(nextAttr);
      }

      if ((nextAttr = super.consumeAttribute(attrs, "textColor")) != null) {
        textColor = new Color(nextAttr);
      }

      // Only the exact text "true" turns the border on. "TRUE", "1" or a missing attribute all
      // leave showBorder false.
      if ("true".equals(super.consumeAttribute(attrs, "showBorder"))) {
        showBorder = true;
      }

      if ((nextAttr = super.consumeAttribute(attrs, "borderColor")) != null) {
        borderColor = new Color(nextAttr);
      }

      // Short.parseShort throws NumberFormatException for non-numeric text or values outside
      // -32768..32767. For example, "40000" fails the whole attribute pass.
      if ((nextAttr = super.consumeAttribute(attrs, "gaugesPerRow")) != null) {
        gaugesPerRow = Short.parseShort(nextAttr);
      }

      if ((nextAttr = super.consumeAttribute(attrs, "gaugeSpacing")) != null) {
        gaugeSpacing = Short.parseShort(nextAttr);
      }

      if ((nextAttr = super.consumeAttribute(attrs, "legendPosition")) != null) {
        // The display text goes through LegendPosition.find to get the constant. toXML writes
        // getDisplayValue() back, so the stored text is what round-trips.
        legendPosition = LegendFormat.LegendPosition.find(nextAttr);
      }
      if ("true".equals(super.consumeAttribute(attrs, "useMeasureNameAsTitle"))) {
        useMeasureNameAsTitle = true;
      }
      if ((nextAttr = super.consumeAttribute(attrs, "bgFillStyle")) != null) {
        bgFillStyle = BackGroundFillStyle.find(nextAttr);
      }
      // Unlike the flags above, any value that is not some casing of "true", for example "yes",
      // sets showGradient to false rather than leaving it unchanged.
      if ((nextAttr = super.consumeAttribute(attrs, "showGradient")) != null) {
        showGradient = Boolean.parseBoolean(nextAttr);
      }
    }

    @Override
    public String toString() {
      // Builds a one-line debug description from the title, colors, border, layout and gradient
      // fields.
      final StringBuffer sb = new StringBuffer();

      sb.append("GaugeCanvasFormat: { ChartTitle: ");
      sb.append(title);
      sb.append(", bgColor : ");
      sb.append(bgColor);
      sb.append(", showBorder : ");
      sb.append(showBorder);
      sb.append(", borderColor : ");
      sb.append(borderColor);
      sb.append(", gaugesPerRow : ");
      sb.append(gaugesPerRow);
      sb.append(", gaugeSpacing : ");
      sb.append(gaugeSpacing);
      sb.append(", legendPosition : ");
      sb.append(legendPosition);
      sb.append(", showGradient : ");
      sb.append(showGradient);

      sb.append("}");
      return sb.toString();
    }

    @Override
    public String toXML() throws XMLStreamException {
      final StringBuilder sb = new StringBuilder();
      // The start tag is left open so the attributes can follow. It is closed at the
      // useMeasureNameAsTitle attribute before the child elements are added.
      sb.append("<saw:gaugeCanvasFormat");

      if(bgColor != null) {
        sb.append(" bgColor=\"" + bgColor.toString() + "\"");
      }
      if(textColor != null) {
        sb.append(" textColor=\"" + textColor.toString() + "\"");
      }
      if(legendPosition != null) {
        sb.append(" legendPosition=\"" + legendPosition.getDisplayValue() + "\"");
      }
      if(bgFillStyle != null) {
        sb.append(" bgFillStyle=\"" + bgFillStyle.getDisplayValue() + "\"");
      }
      // The three booleans are always written as explicit "true" or "false". A parse of this
      // output therefore sets them the same way again.
      sb.append(" showGradient=\"" + ((showGradient ) ? "true" : "false") + "\"");
      sb.append(" showBorder=\"" + ((showBorder) ? "true" : "false") + "\"");
      if(borderColor != null) {
        sb.append(" borderColor=\"" + borderColor.toString() + "\"");
      }

      // Skips the attribute for the default -1. With gaugesPerRow 3 the output carries
      // gaugesPerRow="3", and with -1 nothing is written.
      if(gaugesPerRow > 0) {
        sb.append(" gaugesPerRow=\"" + gaugesPerRow + "\"");
      }

      sb.append(" gaugeSpacing=\"" + gaugeSpacing + "\"");

      // This attribute also closes the start tag with ">", so title and dataLabels follow as child
      // elements.
      sb.append(" useMeasureNameAsTitle=\"" + ((useMeasureNameAsTitle) ? "true" : "false") + "\">");

      if (title != null) {
        // The element name is passed in because ChartTitle is shared with other charts. Here it
        // must be gaugeTitle to match what fromXML looks for.
        sb.append(title.toXML("gaugeTitle"));
      }

      if (dataLabels != null) {
        sb.append(dataLabels.toXML());
      }

      // The closing tag name matches the end tag that fromXML waits for, so this output can be
      // parsed back.
      sb.append("</saw:gaugeCanvasFormat>");

      return sb.toString();
    }

    @Override
    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
      // Fields are read in exactly the order writeExternal writes them, which is alphabetical by
      // field name. Adding or moving a field on one side without the other misaligns every later
      // read.
      bgColor = (Color) Serializer.readObject(in, false);
      bgFillStyle = (BackGroundFillStyle) Serializer.readObject(in, false);
      borderColor = (Color) Serializer.readObject(in, false);
      dataLabels = (DataLabels) Serializer.readObject(in, false);
      gaugeSpacing = Serializer.readShort(in, false);
      gaugesPerRow = Serializer.readShort(in, false);
      legendPosition = (LegendFormat.LegendPosition) Serializer.readObject(in, false);
      showBorder = Serializer.readBoolean(in, false);
      showGradient = Serializer.readBoolean(in, false);
      textColor = (Color) Serializer.readObject(in, false);
      title = (ChartTitle) Serializer.readObject(in, false);
      useMeasureNameAsTitle = Serializer.readBoolean(in, false);
      // Superclass state comes after this class's fields in both directions, mirroring
      // writeExternal.
      super.readExternal(in);
    }

    @Override
    public void writeExternal(final ObjectOutput out) throws IOException {
      // The false flag is passed on every call, and readExternal passes the same flag for the
      // matching field.
      Serializer.writeObject(out, bgColor, false);
      Serializer.writeObject(out, bgFillStyle, false);
      Serializer.writeObject(out, borderColor, false);
      Serializer.writeObject(out, dataLabels, false);
      Serializer.writeShort(out, gaugeSpacing, false);
      Serializer.writeShort(out, gaugesPerRow, false);
      Serializer.writeObject(out, legendPosition, false);
      Serializer.writeBoolean(out, showBorder, false);
      Serializer.writeBoolean(out, showGradient, false);
      Serializer.writeObject(out, textColor, false);
      Serializer.writeObject(out, title, false);
      Serializer.writeBoolean(out, useMeasureNameAsTitle, false);
      super.writeExternal(out);
    }

  }

  /**
   * Structural info + data definition required to draw individual gauge pane from the canvas.
   *
   */
  @ClientModel
  public static class GaugeDescription extends AbstractXMLizable<GaugeDescription> implements Externalizable{

    /**
     * These are starting capacities only. The lists grow as fromXML adds one entry per gaugeTitle,
     * gaugePointer or colorRange child.
     */
    public List<ChartTitle>       gaugeTitles  = new ArrayList<ChartTitle>(10);
    public List<GaugePointer>     gaugePointers   = new ArrayList<GaugePointer>(10);
    public List<ColorRange>       gaugeRanges     = new ArrayList<ColorRange>(20);
    public GaugeScale             gaugeScale;
    public GaugeGoal              gaugeGoal;
    public DataLabels             dataLabels;
    public CustomGaugeFormat      typeSpecificFormat;
    public Color                  bgColor;
    public Color                  textColor;
    public boolean                showBorder;
    /**
     * Defaults to true, while the other flags default to false. A missing attribute therefore
     * keeps threshold colors on.
     */
    public boolean                showThresholdColor = true;
    public Color                  borderColor;
    /**
     * Width and height stay 0 unless parsed. toXML writes each only when it is above zero.
     */
    public short                  width;
    public short                  height;
    public GaugeSize              gaugeSize;
    public BackGroundFillStyle     bgFillStyle;

    @Override
    public GaugeDescription fromXML(final XMLStreamReader xmlReader) throws XMLStreamException {
      // Unlike the canvas format, attributes are read directly from the reader here, before the
      // loop, while it is still on the start tag.
      String nxtAttrValue;

      if ((nxtAttrValue = xmlReader.getAttributeValue(null, "bgColor")) != null) {
        bgColor = new Color(nxtAttrValue);
      }

      if ((nxtAttrValue = xmlReader.getAttributeValue(null, "textColor")) != null) {
        textColor = new Color(nxtAttrValue);
      }

      if ("true".equals(xmlReader.getAttributeValue(null, "showBorder"))) {
        showBorder = true;
      }

      // The default is true, so only "false" turns the flag off.
      if ("false".equals(xmlReader.getAttributeValue(null, "showThresholdColor"))) {
        showThresholdColor = false;
      }

      if ((nxtAttrValue = xmlReader.getAttributeValue(null, "borderColor")) != null) {
        borderColor = new Color(nxtAttrValue);
      }

      // Dimensions are parsed as shorts, so text outside the short range or non-numeric text
      // throws NumberFormatException.
      if ((nxtAttrValue = xmlReader.getAttributeValue(null, "height")) != null) {
        height = Short.parseShort(nxtAttrValue);
      }

      if ((nxtAttrValue = xmlReader.getAttributeValue(null, "width")) != null) {
        width = Short.parseShort(nxtAttrValue);
      }

      // GaugeSize.find throws IllegalArgumentException for text that is not one of default, small,
      // medium, large or custom.
      if ((nxtAttrValue = xmlReader.getAttributeValue(null, "gaugeSize")) != null) {
        gaugeSize = GaugeSize.find(nxtAttrValue);
      }

      if ((nxtAttrValue = xmlReader.getAttributeValue(null, "bgFillStyle")) != null) {
        bgFillStyle = BackGroundFillStyle.find(nxtAttrValue);
      }

      // Reads children until the gaugeProperties end tag, which is the same element name toXML
      // writes.
      while (xmlReader.hasNext()) {
        switch(xmlReader.next()) {
        case (XMLStreamReader.START_ELEMENT) : {
          final String element = xmlReader.getName().getLocalPart();
          if ("gaugeTitle".equals(element)) {
            final GaugeTitle gaugeTitle = new GaugeTitle();

            // The name attribute is read before gaugeTitle.fromXML moves the reader, because
            // attributes are only available on the start tag.
            final String titleType = xmlReader.getAttributeValue(null,  "name");

            gaugeTitle.titleType = ChartTitle.TitleType.find(titleType);

            gaugeTitle.fromXML(xmlReader);

            gaugeTitles.add(gaugeTitle);
          } else if ("gaugePointer".equals(element)) {
            // The pointer parses its own children and returns at its gaugePointer end tag. Every
            // pointer is kept in document order.
            final GaugePointer gaugePointer = new GaugePointer();

            gaugePointer.fromXML(xmlReader);
            gaugePointers.add(gaugePointer);
          } else if ("colorRange".equals(element)) {
            final ColorRange colorRange = new ColorRange();

            // Range and label types are set only when their attributes exist. The color is read
            // from the start tag before colorRange.fromXML advances the reader.
            final String rangeType         = xmlReader.getAttributeValue(null,  "rangeType");
            if(rangeType != null) colorRange.rangeType = RangeValues.find(rangeType);
            final String rangeLabelType    = xmlReader.getAttributeValue(null,  "labelType");
            if(rangeLabelType != null) colorRange.labelType = RangeValues.find(rangeLabelType);
            final String color             = xmlReader.getAttributeValue(null,  "color");
            colorRange.color = new Color(color);

            colorRange.fromXML(xmlReader);

            gaugeRanges.add(colorRange);
          } else if ("scale".equals(element)) {
            // GaugeScale.fromXML reads no attributes of its own, so labelsDisplay, defaultTicks
            // and scaleDefault must be taken from the scale start tag here, before delegating.
            gaugeScale = new GaugeScale();

            String scaleDisplayType = xmlReader.getAttributeValue(null,  "labelsDisplay");

            // LabelsDisplay.find returns null for a missing attribute. A scale element without
            // labelsDisplay therefore replaces the DEFUALT default with null, and toXML then omits
            // the attribute.
            gaugeScale.labelsDisplay = GaugeScale.LabelsDisplay.find(scaleDisplayType);

            scaleDisplayType = xmlReader.getAttributeValue(null,  "defaultTicks");
            // Boolean.parseBoolean is used, so "TRUE" counts as true. Any other present value,
            // such as "no", sets defaultTicks to false.
            if(scaleDisplayType != null) gaugeScale.defaultTicks = Boolean.parseBoolean(scaleDisplayType);

            // scaleDefault defaults to true, so only the exact text "false" clears it.
            if ("false".equals(xmlReader.getAttributeValue(null, "scaleDefault"))) {
            gaugeScale.scaleDefault = false;
          }

            gaugeScale.fromXML(xmlReader);
          }

          if ("typeSpecificFormat".equals(element)) {
            // Only the start tag's attributes are read for typeSpecificFormat. arcLength and
            // thickness keep -1 when absent, and Integer.parseInt throws on non-numeric text.
            typeSpecificFormat = new CustomGaugeFormat();

            if ((nxtAttrValue = xmlReader.getAttributeValue(null, "arcLength")) != null) {
              typeSpecificFormat.arcLength = Integer.parseInt(nxtAttrValue);
            }

            if ((nxtAttrValue = xmlReader.getAttributeValue(null, "thickness")) != null) {
              typeSpecificFormat.thickness = Integer.parseInt(nxtAttrValue);
            }

            // Either attribute name turns the color bar on. For example, showColor="true" with no
            // showColorBar still sets showColorBar.
            if ("true".equals(xmlReader.getAttributeValue(null, "showColor")) || "true".equals(xmlReader.getAttributeValue(null, "showColorBar"))) {
              typeSpecificFormat.showColorBar = true;
            }

            if ("true".equals(xmlReader.getAttributeValue(null, "showScale"))) {
              typeSpecificFormat.showScale = true;
            }
          } else if ("gaugeGoal".equals(element)) {
            // Only the goalType attribute is read. GaugeGoalType.find throws
            // IllegalArgumentException when it is missing or is not high or low.
            gaugeGoal = new GaugeGoal();

            final String goalType = xmlReader.getAttributeValue(null, "goalType");
            gaugeGoal.gaugeGoalType = GaugeGoal.GaugeGoalType.find(goalType);
          } else if ("dataLabels".equals(element)) {
            dataLabels = new DataLabels();
            dataLabels.fromXML(xmlReader);
          } else {
              super.addUnhandledElement(element, logger, this.getClass().getName());
          }
          break;
        }
        case (XMLStreamReader.END_ELEMENT) : {
          final String endElement = xmlReader.getName().getLocalPart();
          // A closing tag of any nested element leaves the loop running. Only gaugeProperties
          // returns.
          if (("gaugeProperties").equals(endElement)) {
            return this;
          }
        }
        }

      }
      // Thrown when the stream ends before the gaugeProperties end tag.
      throw new XMLStreamException("Invalid gauge description node");
    }


    @SuppressWarnings("rawtypes")
    private String retString(final List ls) {
      String ret = null;

      if (ls != null) {
        for(int index = 0, size = ls.size(); index < size; index++) {
          Object obj = ls.get(index);
          if (obj instanceof ChartTitle) {
            ret += ", ChartTitle :  " + (ChartTitle) obj;
          }
          if (obj instanceof GaugePointer) {
            ret += ", GaugePointer :  " + (GaugePointer) obj;
          }
          if (obj instanceof ColorRange) {
            ret += ", colorRange :  " + (ColorRange) obj;
          }
        }
      }

      return ret;
    }

      @Override
      public String toString() {
        // Used for logging only. Each list is rendered through retString, and the remaining fields
        // through their own toString.
        final StringBuffer sb = new StringBuffer();

        sb.append("GaugeDescription: { gaugeTitles: ");
        sb.append(retString(gaugeTitles));
        sb.append(", gaugePointers: ");
        sb.append(retString(gaugePointers));
        sb.append(", gaugeRanges: ");
        sb.append(retString(gaugeRanges));
        sb.append(", gaugeScale: ");
        sb.append(gaugeScale);
        sb.append(", dataLabels: ");
        sb.append(dataLabels);
        sb.append(", typeSpecificFormat: ");
        sb.append(typeSpecificFormat);
        sb.append(", bgColor: ");
        sb.append(bgColor);
        sb.append(", textColor: ");
        sb.append(textColor);
        sb.append(", showBorder: ");
        sb.append(showBorder);
        sb.append(", borderColor: ");
        sb.append(borderColor);
        sb.append(", width: ");
        sb.append(width);
        sb.append(", height: ");
        sb.append(height);
        sb.append(", gaugeSize : ");
        sb.append(gaugeSize);
        sb.append("}");
        return sb.toString();
      }

    @Override
    public String toXML() throws XMLStreamException {
      final StringBuilder sb = new StringBuilder();

      // The attribute-less element names differ from those fromXML reads, such as gaugeTitles
      // versus gaugeTitle.
      sb.append("<saw:gaugeProperties ");
      if(gaugeSize != null) {
        // The private displayValue is reachable here because the enum is nested in this class.
        sb.append(" gaugeSize=\"" + gaugeSize.displayValue + "\"");
      }

      // Both flags are written explicitly, so a parse of this output also restores
      // showThresholdColor false, which fromXML only sets on "false".
      sb.append(" showBorder=\"" + ((showBorder) ? "true" : "false") + "\"");
      sb.append(" showThresholdColor=\"" + ((showThresholdColor) ? "true" : "false") + "\"");
      if(borderColor != null) {
        sb.append(" borderColor=\"" + borderColor.toString() + "\"");
      }
      if(bgFillStyle != null) {
        sb.append(" bgFillStyle=\"" + bgFillStyle.getDisplayValue() + "\"");
      }
      if(bgColor != null) {
        sb.append(" bgColor=\"" + bgColor.toString() + "\"");
      }
      if(textColor != null) {
      sb.append(" textColor=\"" + textColor.toString() + "\"");
      }

      // Zero, the unparsed default, is left out. For example, width 0 and height 200 produce only
      // height="200".
      if(width > 0) {
        sb.append(" width=\"" + width + "\"");
      }

      if(height > 0) {
        sb.append(" height=\"" + height + "\"");
      }

      sb.append(">");

      // Empty lists write nothing, not even an empty gaugeTitles wrapper.
      if(gaugeTitles != null && gaugeTitles.size() > 0) {
      sb.append("<saw:gaugeTitles>");
        for (ChartTitle title : gaugeTitles) {
          sb.append(title.toXML("gaugeTitle"));
        }
      sb.append("</saw:gaugeTitles>");
      }

      if(gaugePointers != null && gaugePointers.size() > 0) {
        sb.append("<saw:gaugePointers>");
        for (GaugePointer pointer : gaugePointers) {
          sb.append(pointer.toXML());
        }
        sb.append("</saw:gaugePointers>");
      }

      if(gaugeRanges != null && gaugeRanges.size() > 0) {
        sb.append("<saw:gaugeRanges>");
        for (ColorRange colorRange : gaugeRanges) {
          sb.append(colorRange.toXML());
        }
        sb.append("</saw:gaugeRanges>");
      }

      // The children follow a fixed order: scale, dataLabels, typeSpecificFormat, then gaugeGoal.
      // Null parts are skipped.
      if(gaugeScale != null) {
        sb.append(gaugeScale.toXML());
      }

      if(dataLabels != null) {
        sb.append(dataLabels.toXML());
      }

      if(typeSpecificFormat != null) {
        sb.append(typeSpecificFormat.toXML());
      }

      if(gaugeGoal != null) {
        sb.append(gaugeGoal.toXML());
      }

      sb.append("</saw:gaugeProperties>");

      if(sb.length() > 0) return sb.toString();
      return "";
    }

    @Override
    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
      // The read order must stay identical to writeExternal, which is alphabetical by field name.
      bgColor = (Color) Serializer.readObject(in, false);
      bgFillStyle = (BackGroundFillStyle) Serializer.readObject(in, false);
      borderColor = (Color) Serializer.readObject(in, false);
      dataLabels = (DataLabels) Serializer.readObject(in, false);
      gaugeGoal = (GaugeGoal) Serializer.readObject(in, false);
      // The owning class's binary name and the field name are passed as text. Renaming or moving
      // this class or field requires changing these strings too.
      gaugePointers = (List<GaugePointer>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec$GaugeDescription", "gaugePointers", false);
      gaugeRanges = (List<ColorRange>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec$GaugeDescription", "gaugeRanges", false);
      gaugeScale = (GaugeScale) Serializer.readObject(in, false);
      gaugeSize = (GaugeSize) Serializer.readObject(in, false);
      gaugeTitles = (List<ChartTitle>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec$GaugeDescription", "gaugeTitles", false);
      height = Serializer.readShort(in, false);
      showBorder = Serializer.readBoolean(in, false);
      showThresholdColor = Serializer.readBoolean(in, false);
      textColor = (Color) Serializer.readObject(in, false);
      typeSpecificFormat = (CustomGaugeFormat) Serializer.readObject(in, false);
      width = Serializer.readShort(in, false);
      // Superclass state is read last, matching writeExternal.
      super.readExternal(in);
    }


    @Override
    public void writeExternal(final ObjectOutput out) throws IOException {
      // The write sequence is the contract that readExternal replays, one call per field in the
      // same order.
      Serializer.writeObject(out, bgColor, false);
      Serializer.writeObject(out, bgFillStyle, false);
      Serializer.writeObject(out, borderColor, false);
      Serializer.writeObject(out, dataLabels, false);
      Serializer.writeObject(out, gaugeGoal, false);
      Serializer.writeObject(out, gaugePointers, false);
      Serializer.writeObject(out, gaugeRanges, false);
      Serializer.writeObject(out, gaugeScale, false);
      Serializer.writeObject(out, gaugeSize, false);
      Serializer.writeObject(out, gaugeTitles, false);
      Serializer.writeShort(out, height, false);
      Serializer.writeBoolean(out, showBorder, false);
      Serializer.writeBoolean(out, showThresholdColor, false);
      Serializer.writeObject(out, textColor, false);
      Serializer.writeObject(out, typeSpecificFormat, false);
      Serializer.writeShort(out, width, false);
      super.writeExternal(out);
    }


    //enum for Gauge Size
    @ClientModel
    public static enum GaugeSize {
      DEFAULT("default"),

      SMALL("small"),

      MEDIUM("medium"),

      LARGE("large"),

      CUSTOM("custom");

      private final String displayValue;
      /**
       * The map has no initializer on purpose. Enum constants are built before other static
       * initializers run, so an initializer here would run afterwards and replace the filled map
       * with an empty one.
       */
      private static Map<String, GaugeSize> displayValueMap;

      GaugeSize(String disp) {
        this.displayValue = disp;
        // Every constant registers itself as it is built. After class initialization the map holds
        // all five display strings.
        addToDisplayValueMap();
      }

      private void addToDisplayValueMap() {
        // The first constant finds the map still null and creates it. The later constants reuse
        // it.
        if (displayValueMap == null) {
          displayValueMap = new HashMap<String, GaugeSize>(5);
        }
        displayValueMap.put(displayValue, this);
      }

      public String getDisplayValue() {
          return displayValue;
      }

      /**
       * Looks up the exact display text, so lookup is case-sensitive. "Small" throws
       * IllegalArgumentException carrying the unmatched text, while "small" returns SMALL.
       */
      public static GaugeSize find(final String disp) {

        final GaugeSize gaugeSize = displayValueMap.get(disp);
        if (gaugeSize != null) {
          return gaugeSize;
        }
      throw new IllegalArgumentException(disp);
      }

      @Override
      public String toString() {
          return displayValue;
      }
    }

    @ClientModel
    public static class GaugeScale extends AbstractXMLizable<GaugeScale>  implements Externalizable {
      public AxisLabel  label;

      /**
       * Holds a NumericExpression(-1) while a scaleMin element awaits its child. It is then
       * replaced by a variable, SQL or column reference expression, depending on that child.
       */
      public Expression scaleMin;

      public Expression scaleMax;
      /**
       * Defaults to true. The parent's parse sets it from the defaultTicks attribute when that
       * attribute is present.
       */
      public boolean    defaultTicks = true;
      public GaugeTicks majorTicks;
      public GaugeTicks minorTicks;
      public LabelsDisplay labelsDisplay = LabelsDisplay.DEFUALT;
      public boolean    scaleDefault = true;

      @Override
      public GaugeScale fromXML(final XMLStreamReader xmlReader) throws XMLStreamException {
        // set when a scaleMin/scaleMax element awaits its expression
        boolean minSet = false, maxSet = false;

        while (xmlReader.hasNext()) {
          switch(xmlReader.next()) {
          case (XMLStreamReader.START_ELEMENT) : {
            final String element = xmlReader.getName().getLocalPart();
            // An existing label is reused, so a second labels element updates its fields rather
            // than replacing it.
            if ("labels".equals(element)) {
              if (label == null) {
                label = new AxisLabel();
              }
              String maxItemlength = xmlReader.getAttributeValue(null, "maxItemLength");
              if(maxItemlength != null) label.maxItemLength = Integer.parseInt(maxItemlength);
              String rotateLabels = xmlReader.getAttributeValue(null, "rotateLabels");
              if(rotateLabels != null) label.rotateLabels = Boolean.parseBoolean(rotateLabels);
              String textRotate = xmlReader.getAttributeValue(null, "rotate");
              if(textRotate != null) {
                int textRotAngle = Integer.parseInt(textRotate);

                // The rotate attribute is parsed as an integer angle and mapped to a Rotation
                // constant.
                label.rotation = AxisLabel.Rotation.find(textRotAngle);
              }
              String abbrivType = xmlReader.getAttributeValue(null, "abbreviation");
              if (abbrivType != null) label.abbreviation = Abbreviation.find(abbrivType);

              label.fromXML(xmlReader);
            } else if ("scaleMin".equals(element)) {
              // A NumericExpression(-1) placeholder is set at once, so a scaleMin with an
              // unrecognised expr type still has an expression to parse into.
              scaleMin = new NumericExpression(-1);
              minSet = true;
            } else if ("scaleMax".equals(element)) {
              scaleMax = new NumericExpression(-1);
              maxSet = true;
            } else if ("expr".equals(element)) {
              // The XML Schema instance type attribute selects the expression class. For example,
              // xsi:type="sawx:sqlExpression" gives a SQLExpression.
              final String type    = xmlReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance","type");

              if (minSet) {
                if("sawx:eval".equals(type)) {
                  scaleMin = new VariableExpression();
                }
                else if("sawx:sqlExpression".equals(type)) {
                  scaleMin = new SQLExpression();
                }
                // The expression parses the expr element into whichever object was chosen above.
                // For any other type this is the NumericExpression placeholder.
                scaleMin.fromXML(xmlReader);
                // Clearing the flag ties the next expr to a later scaleMin or scaleMax, not to
                // this one.
                minSet = false;
              }
              if (maxSet) {
                if("sawx:eval".equals(type)) {
                  scaleMax = new VariableExpression();
                }
                else if("sawx:sqlExpression".equals(type)) {
                  scaleMax = new SQLExpression();
                }
                scaleMax.fromXML(xmlReader);

                maxSet = false;
              }
            } else if ("columnRef".equals(element)) {
              // A column reference replaces the placeholder for whichever bound is waiting and
              // clears its flag.
              if (minSet) {
                scaleMin = new ColumnRefExpression();
                minSet = false;
              }
              if (maxSet) {
                scaleMax = new ColumnRefExpression();
                maxSet = false;
              }
            } else if ("majorTicks".equals(element)) {
              // A new GaugeTicks is created for each majorTicks element. number stays 0 without
              // the attribute, and display turns on only for exact "true".
              majorTicks = new GaugeTicks();
              String majorTicksNum = xmlReader.getAttributeValue(null, "number");
              if(majorTicksNum != null) majorTicks.number = Integer.parseInt(majorTicksNum);
              if ("true".equals(xmlReader.getAttributeValue(null, "display"))) {
                majorTicks.display = true;
              }
            } else if ("minorTicks".equals(element)) {
              minorTicks = new GaugeTicks();
              String minorTicksNum = xmlReader.getAttributeValue(null, "number");
              if(minorTicksNum != null) minorTicks.number = Integer.parseInt(minorTicksNum);
              if ("true".equals(xmlReader.getAttributeValue(null, "display"))) {
                minorTicks.display = true;
              }
            } else {
              super.addUnhandledElement(element, logger, this.getClass().getName());
            }
            break;
          }
          case (XMLStreamReader.END_ELEMENT) : {
            final String endElement = xmlReader.getName().getLocalPart();
            if (("scale").equals(endElement)) {
              return this;
            }
          }
          }
        }
        // Reached when the stream ends before the scale end tag.
        throw new XMLStreamException("Invalid gauge scale node");
      }

      @Override
      public String toString() {

        return "Label:" + label + ",scaleMin:" + scaleMin + ", scaleMax:"
            + scaleMax + ",labelsDisplay:" + labelsDisplay + ", majorTicks:"
            + majorTicks + ", minorTicks:" + minorTicks;
      }

      @Override
      public String toXML() throws XMLStreamException {
        final StringBuilder sb = new StringBuilder();
        // The opening tag name matches what the parent parse dispatches on and what this parse's
        // end check waits for.
        sb.append("<saw:scale");
        if(labelsDisplay != null) {
          sb.append(" labelsDisplay=\"" + labelsDisplay.getDisplayValue() + "\"");
        }
        sb.append(" defaultTicks=\"" + ((defaultTicks) ? "true" : "false") + "\"");
        sb.append(" scaleDefault=\"" + ((scaleDefault) ? "true" : "false") + "\"");

        // The start tag closes here, so label, bounds and ticks are written as its children.
        sb.append(">");

        if(label != null) {
          sb.append(label.toXML());
        }

        if(scaleMin != null) {
          // Each bound is wrapped in its own element, which fromXML recognises before reading the
          // inner expression.
          sb.append("<saw:scaleMin>" + scaleMin.toXML() + "</saw:scaleMin>");
        }

        if(scaleMax != null) {
          sb.append("<saw:scaleMax>" + scaleMax.toXML() + "</saw:scaleMax>");
        }

        if(majorTicks != null) {
          // Ticks are written as empty elements whose display and number attributes match those
          // fromXML reads.
          sb.append("<saw:majorTicks");
          sb.append(" display=\"" + ((majorTicks.display) ? "true" : "false") + "\"");
          sb.append(" number=\"" + (majorTicks.number) + "\"");
          sb.append("/>");
        }

        if(minorTicks != null) {
          sb.append("<saw:minorTicks");
          sb.append(" display=\"" + ((minorTicks.display) ? "true" : "false") + "\"");
          sb.append(" number=\"" + (minorTicks.number) + "\"");
          sb.append("/>");
        }

        sb.append("</saw:scale>");

        return sb.toString();
      }

      @Override
      public void readExternal(final ObjectInput in) throws IOException,
          ClassNotFoundException {
        // The read order matches writeExternal exactly. Both follow alphabetical field order, with
        // superclass state last.
        defaultTicks = Serializer.readBoolean(in, false);
        label = (AxisLabel) Serializer.readObject(in, false);
        labelsDisplay = (LabelsDisplay) Serializer.readObject(in, false);
        majorTicks = (GaugeTicks) Serializer.readObject(in, false);
        minorTicks = (GaugeTicks) Serializer.readObject(in, false);
        scaleDefault = Serializer.readBoolean(in, false);
        scaleMax = (Expression) Serializer.readObject(in, false);
        scaleMin = (Expression) Serializer.readObject(in, false);
        super.readExternal(in);
      }

      @Override
      public void writeExternal(final ObjectOutput out) throws IOException {
        Serializer.writeBoolean(out, defaultTicks, false);
        Serializer.writeObject(out, label, false);
        Serializer.writeObject(out, labelsDisplay, false);
        Serializer.writeObject(out, majorTicks, false);
        Serializer.writeObject(out, minorTicks, false);
        Serializer.writeBoolean(out, scaleDefault, false);
        Serializer.writeObject(out, scaleMax, false);
        Serializer.writeObject(out, scaleMin, false);
        super.writeExternal(out);
      }

      @ClientModel
      public static class GaugeTicks implements Externalizable {
        public boolean display;
        public int     number;

        @Override
        public String toString() {
            return ClassUtil.toStr(this);
        }

        @Override
        public void readExternal(final ObjectInput in) throws IOException,
            ClassNotFoundException {
          display = Serializer.readBoolean(in, false);
          number = Serializer.readInt(in, false);
        }

        @Override
        public void writeExternal(final ObjectOutput out) throws IOException {
          Serializer.writeBoolean(out, display, false);
          Serializer.writeInt(out, number, false);
        }
      }

      //enum for scale display
      @ClientModel
      public static enum LabelsDisplay {
        /**
         * Constants are referenced as spelled here, for example in GaugeScale's labelsDisplay
         * default.
         */
        DEFUALT("default"),
        ACTUAL("actual"),
        PERCENTAGE("percentage"),
        NONE("none");

        private final String displayValue;
        private static Map<String, LabelsDisplay> displayValueMap;

        LabelsDisplay(final String disp) {
          this.displayValue = disp;
          addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {
          if (displayValueMap == null) {
            displayValueMap = new HashMap<String, LabelsDisplay>(3);
          }
          displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
          return displayValue;
        }
        public static LabelsDisplay find(String disp) {
          // Unlike the other enums' find methods, null returns null instead of throwing. The scale
          // parse relies on this when labelsDisplay is absent.
          if(disp == null) return null;
          LabelsDisplay labelsDisplay = displayValueMap.get(disp);
          if (labelsDisplay != null) {
            return labelsDisplay;
          }

          throw new IllegalArgumentException(disp);
        }

        @Override
        public String toString() {
            return getDisplayValue();
        }
      }
    }

    @ClientModel
    public static class GaugePointer extends AbstractXMLizable<GaugePointer> implements Externalizable {
      public ColumnDefn column;
      public PointerFormat pointerFormat;

      @Override
      public GaugePointer fromXML(final XMLStreamReader xmlReader) throws XMLStreamException {
        while (xmlReader.hasNext()) {
          switch(xmlReader.next()) {
          case (XMLStreamReader.START_ELEMENT) : {
            final String element = xmlReader.getName().getLocalPart();

            if ("pointerFormat".equals(element)) {
              // The pointer format is built from the start tag's attributes only. Missing
              // attributes leave color or needleStyle null.
              pointerFormat = new PointerFormat();

              final String color       = xmlReader.getAttributeValue(null,  "color");
              if(color != null) pointerFormat.color = new Color(color);
              final String needleStyle = xmlReader.getAttributeValue(null, "needleStyle");
              if(needleStyle != null) pointerFormat.needleStyle = NeedleStyle.find(needleStyle);
            } else if ("columnRef".equals(element)) {
              // A column is identified only by its columnID attribute. toXML writes getId() back,
              // so the id round-trips.
              final String columnID    = xmlReader.getAttributeValue(null,  "columnID");

              column = new RegularColumnDefn(columnID);
            } else {
                super.addUnhandledElement(element, logger, this.getClass().getName());
            }
            break;
          }
          case (XMLStreamReader.END_ELEMENT) : {
            final String endElement = xmlReader.getName().getLocalPart();
            if (("gaugePointer").equals(endElement)) {
              return this;
            }
          }
          }
        }
        throw new XMLStreamException("Invalid gauge pointer node");
      }

      @Override
      public String toString() {
        return "ColumnDefn :" + column + ", PointerFormat:" + pointerFormat;
      }

      @Override
      public String toXML() throws XMLStreamException {
        final StringBuilder sb = new StringBuilder();
        // pointerFormat is written before columnRef. Either is omitted when null, so an empty
        // pointer gives just the wrapper element.
        sb.append("<saw:gaugePointer>");
        if(pointerFormat != null) {
          sb.append("<saw:pointerFormat");
          if(pointerFormat.color != null) {
            sb.append(" color=\"" + pointerFormat.color.toString() + "\"");
          }
          if(pointerFormat.needleStyle != null) {
            sb.append(" needleStyle=\"" + pointerFormat.needleStyle.getDisplayValue() + "\"");
          }
          sb.append("/>");
        }
        if(column != null) {
          sb.append("<saw:columnRef");
          sb.append(" columnID=\"" + column.getId() + "\"");
          sb.append(" />");
        }

        sb.append("</saw:gaugePointer>");
        return sb.toString();
      }

      @Override
      public void readExternal(final ObjectInput in) throws IOException,
          ClassNotFoundException {
        // The order of column, then pointerFormat, then superclass state matches writeExternal.
        column = (ColumnDefn) Serializer.readObject(in, false);
        pointerFormat = (PointerFormat) Serializer.readObject(in, false);
        super.readExternal(in);
      }

      @Override
      public void writeExternal(final ObjectOutput out) throws IOException {
        Serializer.writeObject(out, column, false);
        Serializer.writeObject(out, pointerFormat, false);
        super.writeExternal(out);
      }

      @ClientModel
      public static class PointerFormat implements Externalizable {
        public Color color;
        public NeedleStyle  needleStyle;

        @Override
        public String toString() {
          return " Color :" + color + ", NeedleStyle:" + needleStyle;
        }

        public void readExternal(final ObjectInput in) throws IOException,
            ClassNotFoundException {
          color = (Color) Serializer.readObject(in, false);
          needleStyle = (NeedleStyle) Serializer.readObject(in, false);
        }

        public void writeExternal(final ObjectOutput out) throws IOException {
          Serializer.writeObject(out, color, false);
          Serializer.writeObject(out, needleStyle, false);
        }
      }

      //enum for needle style
      @ClientModel
      public static enum NeedleStyle {
        NEEDLE("needle"),

        LINE("line"),

        FILL("fill");

        private final String displayValue;
        private static Map<String, NeedleStyle> displayValueMap;

        NeedleStyle(final String disp) {
          this.displayValue = disp;
          addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {
          if (displayValueMap == null) {
            displayValueMap = new HashMap<String, NeedleStyle>(3);
          }
          displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
          return displayValue;
        }
        /**
         * The lookup is exact-text. For example, "Line" throws IllegalArgumentException, while
         * "line" returns LINE.
         */
        public static NeedleStyle find(final String disp) {
          final NeedleStyle needleStyle = displayValueMap.get(disp);
          if (needleStyle != null) {
            return needleStyle;
          }

          throw new IllegalArgumentException(disp);
        }

        @Override
        public String toString() {
          return displayValue;
        }
      }
    }


    @ClientModel
    public static class GaugeGoal implements Externalizable {
      public GaugeGoalType gaugeGoalType;

      //enum for gauge goal type
      @ClientModel
      public static enum GaugeGoalType {
        HIGH("high"),

        LOW("low");

        private final String displayValue;
        private static Map<String, GaugeGoalType> displayValueMap;

        GaugeGoalType(final String disp) {
          this.displayValue = disp;
          addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {
          if (displayValueMap == null) {
            displayValueMap = new HashMap<String, GaugeGoalType>(2);
          }
          displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
          return displayValue;
        }
        /**
         * A null or unknown value throws IllegalArgumentException, because HashMap.get(null)
         * returns null here.
         */
        public static GaugeGoalType find(final String disp) {
          final GaugeGoalType gaugeGoalType = displayValueMap.get(disp);
          if (gaugeGoalType != null) {
            return gaugeGoalType;
          }

          throw new IllegalArgumentException(disp);
        }

        @Override
        public String toString() {
            return getDisplayValue();
        }
      }

      /**
       * Writes a self-closing gaugeGoal element whose only attribute is the goal type's display
       * text.
       */
      public String toXML() throws XMLStreamException {
        final StringBuilder sb = new StringBuilder();

        sb.append("<saw:gaugeGoal ");

        sb.append(" goalType=\"" + gaugeGoalType.displayValue + "\"");

        sb.append("/>");

        return sb.toString();
      }

        @Override
        public String toString() {
            return ClassUtil.toStr(this);
        }

        @Override
        public void readExternal(final ObjectInput in) throws IOException,
            ClassNotFoundException {
          // A single field makes up this class's serialized form. writeExternal writes the same
          // field.
          gaugeGoalType = (GaugeGoalType) Serializer.readObject(in, false);
        }

        @Override
        public void writeExternal(final ObjectOutput out) throws IOException {
          Serializer.writeObject(out, gaugeGoalType, false);
        }
    }

    @ClientModel
    public static class CustomGaugeFormat implements Externalizable {
      /**
       * Carried only by externalization, since neither toXML nor the parse in GaugeDescription
       * touches it.
       */
      public CustomGaugeFormatType type;
      /**
       * -1 means unset for both numbers. toXML omits a value that is out of its range.
       */
      public int    arcLength  = -1;
      public int    thickness  = -1;
      public boolean showColorBar;
      public boolean showScale;

      //enum for custom format type
      @ClientModel
      public static enum CustomGaugeFormatType {
        DIAL("dial"),

        BAR("bar");

        private final String displayValue;
        private static Map<String, CustomGaugeFormatType> displayValueMap;

        CustomGaugeFormatType(final String disp) {
          this.displayValue = disp;
          addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {
          if (displayValueMap == null) {
            displayValueMap = new HashMap<String, CustomGaugeFormatType>(2);
          }
          displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
          return displayValue;
        }
        public static CustomGaugeFormatType find(final String disp) {
          final CustomGaugeFormatType cgfType = displayValueMap.get(disp);
          if (cgfType != null) {
            return cgfType;
          }

          throw new IllegalArgumentException(disp);
        }

        @Override
        public String toString() {
          return displayValue;
        }
      }

      public String toXML() throws XMLStreamException {
        final StringBuilder sb = new StringBuilder();

        sb.append("<saw:typeSpecificFormat ");

        // Only 0..360 is written. For example, arcLength 270 is emitted, while -1 or 400 is left
        // out.
        if (arcLength >= 0 && arcLength <= 360) {
          sb.append(" arcLength=\"" + (arcLength) + "\"");
        }

        // Any non-negative thickness is written, and the -1 default is left out.
        if (thickness >= 0) {
          sb.append(" thickness=\"" + (thickness) + "\"");
        }

        // These are written as showColorBar; fromXML reads either showColorBar or showColor.
        sb.append(" showColorBar=\"" + ((showColorBar) ? "true" : "false") + "\"");
        sb.append(" showScale=\"" + ((showScale) ? "true" : "false") + "\"");
        sb.append("/>");

        return sb.toString();
      }

      @Override
      public String toString() {
          return ClassUtil.toStr(this);
      }

      @Override
      public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        // The fields are read in alphabetical order: arcLength, showColorBar, showScale,
        // thickness, type. This must stay in step with writeExternal.
        arcLength = Serializer.readInt(in, false);
        showColorBar = Serializer.readBoolean(in, false);
        showScale = Serializer.readBoolean(in, false);
        thickness = Serializer.readInt(in, false);
        type = (CustomGaugeFormatType) Serializer.readObject(in, false);
      }

      @Override
      public void writeExternal(final ObjectOutput out) throws IOException {
        Serializer.writeInt(out, arcLength, false);
        Serializer.writeBoolean(out, showColorBar, false);
        Serializer.writeBoolean(out, showScale, false);
        Serializer.writeInt(out, thickness, false);
        Serializer.writeObject(out, type, false);
      }

    }

    //Gauge Color Range
    @ClientModel
    public static class GaugeColorRangeSet extends AbstractXMLizable<GaugeColorRangeSet>  implements Externalizable{
      public List<ColorRange> colorRanges = new ArrayList<ColorRange>(20);

      @Override
      public GaugeColorRangeSet fromXML(final String xml) throws XMLStreamException {
        // Wraps the text in a reader from the shared factory and passes it to the stream parser
        // below. That parser advances from the document start to the first element.
        XMLInputFactory xmlInFactory = XMLUtils.getXMLInputFactory();
        StringReader strReader = new StringReader(xml);
        XMLStreamReader xmlReader = xmlInFactory.createXMLStreamReader(strReader);

        return fromXML(xmlReader);
      }

      @Override
      public GaugeColorRangeSet fromXML(final XMLStreamReader xmlReader) throws XMLStreamException {
        while (xmlReader.hasNext()) {
          switch(xmlReader.next()) {
          case (XMLStreamReader.START_ELEMENT) : {
            final String element = xmlReader.getName().getLocalPart();

            // Each colorRange child is parsed by the range itself and kept in document order. Any
            // other element is reported as unhandled.
            if ("colorRange".equals(element)) {
              final ColorRange cr = new ColorRange();
              cr.fromXML(xmlReader);
              colorRanges.add(cr);
            } else {
              super.addUnhandledElement(element, logger, this.getClass().getName());
            }
            break;
          }
          case (XMLStreamReader.END_ELEMENT) : {
            final String endElement = xmlReader.getName().getLocalPart();
            // Parsing ends at the colorRangeSet end tag. If the stream ends first, the exception
            // below is thrown.
            if (("colorRangeSet").equals(endElement)) {
              return this;
            }
          }
          }
        }
        throw new XMLStreamException("Invalid gauge color range set node");
      }

      @Override
      public String toString() {
          return ClassUtil.toStr(this);
      }

      @Override
      public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        // The binary name given here must match this class's nesting, since it is passed as text.
        colorRanges = (List<ColorRange>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.chart.GaugeFormatSpec$GaugeDescription$GaugeColorRangeSet", "colorRanges", false);
        super.readExternal(in);
      }

      @Override
      public void writeExternal(final ObjectOutput out) throws IOException {
        Serializer.writeObject(out, colorRanges, false);
        super.writeExternal(out);
      }
    }

    @ClientModel
    public static class GaugeSetDisplay implements Externalizable {
      public GaugeSetDisplayType gaugeSetDisplayType;

      //enum for gauge set display type
      @ClientModel
      public static enum GaugeSetDisplayType {
        MULTIPLE("multiple"),

        SINGLE("single");

        private final String displayValue;
        private static Map<String, GaugeSetDisplayType> displayValueMap;

        GaugeSetDisplayType(final String disp) {
          this.displayValue = disp;
          addToDisplayValueMap();
        }

        private void addToDisplayValueMap() {
          if (displayValueMap == null) {
            displayValueMap = new HashMap<String, GaugeSetDisplayType>(2);
          }
          displayValueMap.put(displayValue, this);
        }

        public String getDisplayValue() {
          return displayValue;
        }
        public static GaugeSetDisplayType find(final String disp) {
          final GaugeSetDisplayType dislayType = displayValueMap.get(disp);
          if (dislayType != null) {
            return dislayType;
          }

          throw new IllegalArgumentException(disp);
        }

        @Override
        public String toString() {
          return getDisplayValue();
        }
      }

        @Override
        public String toString() {
            return ClassUtil.toStr(this);
        }

        @Override
        public void readExternal(final ObjectInput in) throws IOException,
            ClassNotFoundException {
          // Reads one field, matching the single write in writeExternal.
          gaugeSetDisplayType = (GaugeSetDisplayType) Serializer.readObject(in, false);
        }

        @Override
        public void writeExternal(final ObjectOutput out) throws IOException {
          Serializer.writeObject(out, gaugeSetDisplayType, false);
        }

    }
  }

  /**
   * Both parts are created eagerly, so a new spec's toString and toXML can describe them before
   * any parse or setter runs.
   */
  private GaugeDescription    gaugeDescription   = new GaugeDescription();
  private GaugeCanvasFormat   gaugeCanvasFormat  = new GaugeCanvasFormat();


  /**
   * Both constructors defer to ChartFormatSpec. The objectId form passes the identifier up
   * unchanged.
   */
  public GaugeFormatSpec() {
    super();
  }

  public GaugeFormatSpec(final String objectId) {
    super(objectId);
  }

  @Override
  public String toString() {
    final StringBuffer sb = new StringBuffer();

    // Superclass text comes first, then the description and the canvas.
    sb.append("GaugeFormatSpec:" + super.toString());
    sb.append("{ gaugeDescription: ");

    sb.append(gaugeDescription.toString());
    sb.append(",gaugeCanvasFormat : ");
    sb.append(gaugeCanvasFormat.toString());
    sb.append("}");

    return sb.toString();
  }

  @Override
  public String toXML() throws XMLStreamException {
    final StringBuilder sb = new StringBuilder();
    // The description is written before the canvas, and each is skipped only if a setter has put
    // null in it.
    if(gaugeDescription != null) {
        sb.append(gaugeDescription.toXML());
    }
    if(gaugeCanvasFormat != null) {
      sb.append(gaugeCanvasFormat.toXML());
    }
    // legendFormat comes from the superclass and is written last, after both gauge parts.
    if(legendFormat != null) {
      sb.append(legendFormat.toXML());
    }

    if(sb.length() > 0) return sb.toString();
    return "";
  }

  public GaugeDescription getGaugeDescription() {
    return gaugeDescription;
  }

  public void setGaugeDescription(final GaugeDescription gaugeDescription) {
    this.gaugeDescription = gaugeDescription;
  }

  public GaugeCanvasFormat getGaugeCanvasFormat() {
    return gaugeCanvasFormat;
  }

  public void setGaugeCanvasFormat(final GaugeCanvasFormat gaugeCanvasFormat) {
    this.gaugeCanvasFormat = gaugeCanvasFormat;
  }


  @Override
  public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
    // The canvas is read before the description because writeExternal writes them in that order.
    // Superclass state follows both.
    gaugeCanvasFormat = (GaugeCanvasFormat) Serializer.readObject(in, false);
    gaugeDescription = (GaugeDescription) Serializer.readObject(in, false);
    super.readExternal(in);
  }

  @Override
  public void writeExternal(final ObjectOutput out) throws IOException {
    // Write order is canvas, description, then superclass. readExternal must keep this same order.
    Serializer.writeObject(out, gaugeCanvasFormat, false);
    Serializer.writeObject(out, gaugeDescription, false);
    super.writeExternal(out);
  }
}

/*
 * Extends the number format with a currency symbol, an optional locale and whether the symbol
 * comes before the amount, all derived from one currency tag. The tag arrives either as the
 * currencyTag XML attribute or as a string that fromStream reads after the superclass data. Both
 * routes feed initialize, which resolves the symbol from a locale or takes it literally.
 * toXMLAttributes rebuilds a tag from the fields that parses back through initialize.
 * Externalization writes the three fields ahead of the superclass state.
 */
package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;

@ClientModel
public class CurrencyFormat extends NumberFormat implements Externalizable {

    /**
     * The euro symbol as rendered for the German locale; the int:euro tags assign it, and
     * toXMLAttributes compares against this exact text.
     */
    private static final String EURO_SIGN = Currency.getInstance("EUR").getSymbol(Locale.GERMANY);

    private String currencySymbol;
    private Locale locale;
    private Boolean currencySymbolBefore;

    @Override
    public CurrencyFormat fromXML(XMLStreamReader reader) throws XMLStreamException {
        return fromXML( reader, null );
    }

    /**
     * The namespace argument is not used, and only attributes are processed.
     */
    @Override
    public CurrencyFormat fromXML(XMLStreamReader reader, String attrNS) throws XMLStreamException {

        // consume class attributes, so we dont see them as things to process later
        fromXMLAttributes(reader);

        return this;
    }

    @Override
    protected void fromXMLAttributes(Map<String, String> attrs) throws XMLStreamException {

        // The superclass consumes its own attributes first; a missing currencyTag leaves all three
        // currency fields as they were.
        super.fromXMLAttributes(attrs);

        String currencyTag = super.consumeAttribute(attrs, "currencyTag");

        if (currencyTag == null) {
            return;
        }

        initialize(currencyTag);
    }

    /**
     * Expects "loc:<language>[-<country>[-<variant>]]" or "int:<text>" and needs a colon, since
     * split[1] is read for both prefixes; other prefixes change nothing. The -1 limit keeps a
     * trailing empty part, so "int:" gives an empty symbol.
     */
    private void initialize(String currencyTag) {
        String[] split = currencyTag.split(":", -1);
        Locale l = null;
        if (split[0].equalsIgnoreCase("loc")) {
            // For example "loc:de-DE" becomes Locale("de","DE"); parts beyond the third are
            // ignored, and "loc:" yields one empty part and so a locale with no language.
            String[] lSplit = split[1].split("-");
            if (lSplit.length > 2) {
                l = new Locale(lSplit[0], lSplit[1], lSplit[2]);
            } else if (lSplit.length == 2) {
                l = new Locale(lSplit[0], lSplit[1]);
            } else if (lSplit.length == 1) {
                l = new Locale(lSplit[0]);
            }

            locale = l;
            try {
                // Currency.getInstance throws for a locale without a country, such as
                // Locale("en"). The locale field still keeps that parsed locale, and a language
                // with no replacement leaves an empty symbol and currencySymbolBefore untouched.
                currencySymbol = Currency.getInstance(l).getSymbol(l);
            } catch (Exception e) {
                logger.warning( "Unable to find currency for locale: " + split[1] );

                // Translation fails for this locale.  See if we can find a usable replacement
                l = findReplacement(l);
                if (l == null) {
                    currencySymbol = "";
                    return;
                } else {
                    logger.fine( "Using replacement locale: " + l );
                    currencySymbol = Currency.getInstance(l).getSymbol(l);
                }
            }

            // Formats a sample amount with the resolved locale and checks whether the output
            // starts with the symbol: true for Locale.US ("$12,345.00"), false for Locale.GERMANY
            // ("12.345,00 €").
            currencySymbolBefore = java.text.NumberFormat.getCurrencyInstance(l).format(12345.0)
                .indexOf(currencySymbol) == 0;
        } else if (split[0].equalsIgnoreCase("int")) {
            if (split[1].equalsIgnoreCase("euro-l")
                    || split[1].equalsIgnoreCase("euro-r")) {
                currencySymbol = EURO_SIGN;
                currencySymbolBefore = split[1].equalsIgnoreCase("euro-l");
            } else if (split[1].contains("$")) {
                currencySymbolBefore = true;
                currencySymbol = split[1];
            } else {
                currencySymbol = split[1];
            }
        }
    }

    /**
     * Returns a preferred substitute for the input locale
     */
    private Locale findReplacement( Locale locale ) {

        if ( locale == null ) {
            return null;
        }

        // See if can pick a locale based on the language component
        String language = locale.getLanguage();

        // Maps each listed language to one fixed locale that has a country so Currency.getInstance
        // can succeed; any English locale falls back to Locale.US, and unlisted languages return
        // null.
        if ( "en".equalsIgnoreCase( language ) ) {
            return Locale.US;
        } else if ( "de".equalsIgnoreCase( language ) ) {
            return Locale.GERMANY;

        } else if( "es".equalsIgnoreCase( language ) ) {
            return new Locale("es", "ES");

        } else if( "fr".equalsIgnoreCase( language ) ) {
            return Locale.FRANCE;

        } else if( "it".equalsIgnoreCase( language ) ) {
            return Locale.ITALY;

        } else if( "ja".equalsIgnoreCase( language ) ) {
            return Locale.JAPAN;

        } else if( "ko".equalsIgnoreCase( language ) ) {
            return Locale.KOREA;

        } else if( "zh".equalsIgnoreCase( language ) ) {
            return Locale.SIMPLIFIED_CHINESE;

        } else if ( "ar".equalsIgnoreCase( language ) ) {
            // arabic maps to united arab emirates
            return new Locale("ar", "AE");
        }
        return null;
    }

    /**
     * @return the currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * @param currencySymbol the currencySymbol to set
     */
    public void setCurrencySymbol( String currencySymbol ) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * @return the locale
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * @param locale the locale to set
     */
    public void setLocale( Locale locale ) {
        this.locale = locale;
    }

    /**
     * @return the currencySymbolBefore
     */
    public Boolean getCurrencySymbolBefore() {
        return currencySymbolBefore;
    }

    /**
     * Null-safe reading of the flag: an unset value counts as false.
     */
    public boolean isCurrencySymbolBefore() {
        return currencySymbolBefore != null && currencySymbolBefore ? true : false;
    }

    /**
     * @param currencySymbolBefore the currencySymbolBefore to set
     */
    public void setCurrencySymbolBefore( Boolean currencySymbolBefore ) {
        this.currencySymbolBefore = currencySymbolBefore;
    }

    @Override
    public boolean hasNonDefaultValue() {
        // True once any currency field is set, even to an empty symbol; only when all three are
        // null does the superclass decide.
        boolean retVal = false;
        if (currencySymbol != null) {
            retVal = true;
        } else if (currencySymbolBefore != null) {
            retVal = true;
        } else if (locale != null) {
            retVal = true;
        } else {
            retVal = super.hasNonDefaultValue();
        }
        return retVal;
    }

    @Override
    public void fromStream(InputStream is) throws IOException {

        // The superclass reads its data first, so the currency tag must follow it in the stream; a
        // null string leaves the fields unchanged.
        super.fromStream(is);

        String qualifiedCurrencySymbol = SAWServicesHelper.readLongStringUTF8(is);
        if (qualifiedCurrencySymbol != null) {
            initialize(qualifiedCurrencySymbol);
        }
    }

    @Override
    public void toXMLAttributes(StringBuilder sb) throws XMLStreamException {

        super.toXMLAttributes(sb);

        StringBuffer tag = new StringBuffer();
        // A locale takes precedence over the symbol and writes, for example, "loc:en-US". A locale
        // without a country writes "loc:en-", which re-parses to Locale("en") because split drops
        // the trailing empty part.
        if (locale != null) {

            tag.append("loc:");
            tag.append(locale.getLanguage());
            tag.append("-").append(locale.getCountry());
            String variant = locale.getVariant();
            if ((variant != null) && !variant.isEmpty()) {
                tag.append("-").append(locale.getVariant());
            }
        } else {

            tag.append("int:");
            // Without a locale, a null symbol writes "int:". The euro sign becomes euro-l or
            // euro-r so its position survives re-parsing, and any other symbol is written as is,
            // for example "int:$".
            String symbol = (currencySymbol == null) ? "" : currencySymbol;
            if (EURO_SIGN.equalsIgnoreCase(symbol)) {
                if (isCurrencySymbolBefore()) {
                    tag.append("euro-l");
                } else {
                    tag.append("euro-r");
                }
            } else {
                tag.append(symbol);
            }
        }
        sb.append(" currencyTag=\"").append(tag).append("\"");
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput objIn) throws IOException, ClassNotFoundException {
        // Reads in the order writeExternal writes: symbol, before-flag, locale, then superclass
        // state; the two methods must change together.
        currencySymbol = (String) Serializer.readObject(objIn, false, new double[0]);
        currencySymbolBefore = (Boolean) Serializer.readObject(objIn, false, new double[0]);
        locale = (Locale) Serializer.readObject(objIn, false, new double[0]);

        super.readExternal(objIn);
    }

    @Override
    public void writeExternal(ObjectOutput objOut) throws IOException {

        Serializer.writeObject(objOut, currencySymbol, false, new double[0]);
        Serializer.writeObject(objOut, currencySymbolBefore, false, new double[0]);
        Serializer.writeObject(objOut, locale, false, new double[0]);

        super.writeExternal(objOut);
    }
}

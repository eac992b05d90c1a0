package oracle.bi.nanserver.fwk.common;

/**
 * The form in which a view is generated for the client.
 */
public enum OutputForm
{
    /**
     * Inserting a constant anywhere but at the end shifts the ordinal of every constant after it.
     */
    HTML, SWF, PDF, JPEG, PNG, TEXT, XML, SVG, XMLAPI, PNGAPI, SVGAPI
}

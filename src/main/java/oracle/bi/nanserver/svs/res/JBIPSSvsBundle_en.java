/*
 * Empty English subclass of JBIPSSvsBundle, inheriting all its behaviour unchanged.
 */
package oracle.bi.nanserver.svs.res;

public class JBIPSSvsBundle_en extends JBIPSSvsBundle
{
   
}

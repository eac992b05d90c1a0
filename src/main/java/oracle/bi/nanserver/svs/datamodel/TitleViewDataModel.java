/*
 * Read side of a title block: title, subtitle, creation time, a logo given as file name, URL or
 * raw bytes, and an emptiness check.
 */
package oracle.bi.nanserver.svs.datamodel;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

@ClientModel
@ClientModelAlias("ITitleViewDataModel")
public interface TitleViewDataModel extends TextViewDataModel {
    public String getTitle();
    public String getSubTitle();
    public String getCreatedTime();

    public String getLogoFileName();
    public String getLogoUrl();
    public byte[] getLogoByteArray();

    public boolean isEmpty();
}

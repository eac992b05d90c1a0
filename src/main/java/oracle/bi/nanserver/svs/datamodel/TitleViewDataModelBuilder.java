/*
 * Write side of the title model: each setter fills one title field, and getTitleViewDataModel
 * returns the readable view, which TitleViewDataModelImpl makes the same object.
 */
package oracle.bi.nanserver.svs.datamodel;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

@ClientModel(false)
public interface TitleViewDataModelBuilder {
    public TitleViewDataModel getTitleViewDataModel();

    public void setTitle(String title);

    public void setSubTitle(String subTitle);

    public void setLogoFileName(String logoFileName);

    public void setLogoUrl(String logoUrl);

    public void setLogoByteArray(byte [] logoArray);

    public void setCreatedTime(String createdTime);
}

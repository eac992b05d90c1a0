/*
 * Holds the title, subtitle, creation time and logo of a title view as plain fields, set through
 * the builder interface and read through the model interface on the same object. isEmpty looks
 * only at the three text fields, so a model with just a logo still counts as empty. Serialization
 * writes the six fields in a fixed order and then the inherited state, and readExternal must
 * consume them in that identical order.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
@ClientModelAlias("TitleViewDataModel")
public class TitleViewDataModelImpl extends TextViewDataModelImpl implements TitleViewDataModel, TitleViewDataModelBuilder, Externalizable {
    // Title values
    private String title;
    private String subTitle;
    private String logoFileName;
    private String logoUrl;
    private byte [] logoBytes;
    private String createdTime;

    /**
     * Public no-argument constructor that Externalizable needs to create the object before
     * readExternal fills it.
     */
    public TitleViewDataModelImpl() {}

    public TitleViewDataModel getTitleViewDataModel() {
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String getSubTitle() {
        return subTitle;
    }

    public void setLogoFileName(String logoFileName) {
        this.logoFileName = logoFileName;
    }

    @Override
    public String getLogoFileName() {
        return logoFileName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoByteArray(byte [] logoArray) {
        // Keeps the caller's array reference, so later changes to that array show in this model.
        this.logoBytes = logoArray;
    }

    public byte[] getLogoByteArray() {
        return this.logoBytes;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    @Override
    public boolean isEmpty() {
        // A null or zero-length string counts as unset; example: title "", subTitle null,
        // createdTime "x" returns false at the third check.
        if (title != null && !title.isEmpty())
            return false;

        if (subTitle != null && !subTitle.isEmpty())
            return false;

        if (createdTime != null && !createdTime.isEmpty())
            return false;

        // Reached only when all three text fields are null or empty.
        return true;
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    // interface Externalizable
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        createdTime = (String)Serializer.readObject(in, false);
        // The byte array goes through readArrayObject, which is given the class and field name,
        // unlike the string fields read with readObject.
        logoBytes = (byte[]) Serializer.readArrayObject(in, TitleViewDataModelImpl.class.getName(), "logoBytes", false);
        logoFileName = (String)Serializer.readObject(in, false);
        logoUrl = (String)Serializer.readObject(in, false);
        subTitle = (String)Serializer.readObject(in, false);
        title = (String)Serializer.readObject(in, false);
        super.readExternal(in);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        // This order is the stream layout: createdTime, logoBytes, logoFileName, logoUrl,
        // subTitle, title, then superclass data.
        Serializer.writeObject(out, createdTime, false);
        Serializer.writeObject(out, logoBytes, false);
        Serializer.writeObject(out, logoFileName, false);
        Serializer.writeObject(out, logoUrl, false);
        Serializer.writeObject(out, subTitle, false);
        Serializer.writeObject(out, title, false);
        super.writeExternal(out);
    }
}

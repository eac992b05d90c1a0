/*
 * Holds the options passed to each metadata service call as public mutable fields. equals and
 * hashCode first defer to the superclass and then cover every field declared here, with the arrays
 * compared element by element. readExternal must read fields in exactly the order writeExternal
 * writes them: this class's fields first, then the superclass state.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.web.soap.internal.ErrorDetailsLevel;
import oracle.bi.web.soap.internal.ItemInfo;

/**
 * This type is a container for all the options to influence the behaviour of metadata services.
 */
@ClientModel
public class MetadataSvsOpts extends SvsOpts implements Externalizable {
    
    /**
     * These are the two values for aclOption, which defaults to ACL_OPTION_INHERIT (0).
     */
    public final static int ACL_OPTION_INHERIT = 0;
    public final static int ACL_OPTION_PRESERVE = 1;
    
    public boolean override = false;
    public boolean resolveLinks = true;
    
    /**
     * withPermission and withPermissionMask are tagged client version 3.0, and the serializer is
     * given that same version (3.0) when they are read and written.
     */
    @ClientVersion(3.0)
    public int withPermission = 1;
    
    @ClientVersion(3.0)
    public int withPermissionMask = 1;
    public int attributes;
    public int withoutAttributes;
    
    public MetadataObjDefn.Type[] objectTypes;
    public String[] withoutSignatures;
    public String[] withSignatures;
    public MetadataObjDefn.Type[] withoutObjectTypes;
    /**
     * errorMode is neither written nor read by the externalization methods, so a deserialized
     * instance keeps its FULL_DETAILS default.
     */
    @ClientModel(false)
    public ErrorDetailsLevel errorMode = ErrorDetailsLevel.FULL_DETAILS;
    public boolean createIntermediateDirs = false;
    public boolean recursive = false;
    public boolean lazy = true;
    public MetadataObjDefn.Type leafLevelType;
    public int aclOption = ACL_OPTION_INHERIT;

	public boolean populatePresentationMetadata = false;

    /**
     * Only attributes is copied into the given ItemInfo; withoutAttributes and the other fields
     * are not. The same instance is returned, so the call can be chained.
     */
    public ItemInfo populateItemInfo(ItemInfo itemInfo) {
    	itemInfo.setAttributes(attributes);
    	return itemInfo;
    }

    /* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Each field folds in as result = 31 * result + fieldHash. Booleans contribute 1231 for
		// true and 1237 for false, a null enum contributes 0, and Arrays.hashCode returns 0 for a
		// null array. For example, with a superclass hash of 5 and aclOption 0, the value after
		// the first field is 31 * 5 + 0 = 155.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + aclOption;
		result = prime * result + attributes;
		result = prime * result + withPermission;
		result = prime * result + (createIntermediateDirs ? 1231 : 1237);
		result = prime * result + ((errorMode == null) ? 0 : errorMode.hashCode());
		result = prime * result + (lazy ? 1231 : 1237);
		result = prime
				* result
				+ ((leafLevelType == null) ? 0 : leafLevelType.hashCode());
		result = prime * result + Arrays.hashCode(objectTypes);
		result = prime * result + (override ? 1231 : 1237);
		result = prime * result
				+ (populatePresentationMetadata ? 1231 : 1237);
		result = prime * result + (recursive ? 1231 : 1237);
		result = prime * result + (resolveLinks ? 1231 : 1237);
		result = prime * result + Arrays.hashCode(withSignatures);
		result = prime * result + withoutAttributes;
		result = prime * result + withPermissionMask;
		result = prime * result + Arrays.hashCode(withoutObjectTypes);
		result = prime * result + Arrays.hashCode(withoutSignatures);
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
		// The superclass comparison runs first, so a difference in inherited state fails before
		// any field here is checked.
		if (!super.equals(obj)) {
			return false;
		}
		// Requiring the exact runtime class means an instance of a subclass never equals a plain
		// MetadataSvsOpts.
		if (getClass() != obj.getClass()) {
			return false;
		}
		MetadataSvsOpts other = (MetadataSvsOpts) obj;
		if (aclOption != other.aclOption) {
			return false;
		}
		if (attributes != other.attributes) {
			return false;
		}
		if (withPermission != other.withPermission) {
			return false;
		}
		if (createIntermediateDirs != other.createIntermediateDirs) {
			return false;
		}
		if (errorMode != other.errorMode) {
			return false;
		}
		if (lazy != other.lazy) {
			return false;
		}
		if (leafLevelType != other.leafLevelType) {
			return false;
		}
		// Arrays.deepEquals compares element by element, and two null arrays are treated as equal.
		// This matches the element-wise Arrays.hashCode used in hashCode.
		if (!Arrays.deepEquals(objectTypes, other.objectTypes)) {
			return false;
		}
		if (override != other.override) {
			return false;
		}
		if (populatePresentationMetadata != other.populatePresentationMetadata) {
			return false;
		}
		if (recursive != other.recursive) {
			return false;
		}
		if (resolveLinks != other.resolveLinks) {
			return false;
		}
		if (!Arrays.deepEquals(withSignatures, other.withSignatures)) {
			return false;
		}
		if (withoutAttributes != other.withoutAttributes) {
			return false;
		}
		if (withPermissionMask != other.withPermissionMask) {
			return false;
		}
		if (!Arrays.deepEquals(withoutObjectTypes, other.withoutObjectTypes)) {
			return false;
		}
		if (!Arrays.deepEquals(withoutSignatures, other.withoutSignatures)) {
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
    public void readExternal(ObjectInput in) throws IOException,
															ClassNotFoundException {
		// The read order here mirrors writeExternal exactly. Reordering or inserting a field on
		// only one side would make every later value land in the wrong field.
		aclOption = Serializer.readInt(in, false);
		attributes = Serializer.readInt(in, false);
		createIntermediateDirs = Serializer.readBoolean(in, false);
		lazy = Serializer.readBoolean(in, false);
		leafLevelType = (MetadataObjDefn.Type)Serializer.readObject(in, false);
		// Array fields are written with writeObject but read back with readArrayObject, which
		// receives the owning class name and field name along with the stream.
		objectTypes = (MetadataObjDefn.Type[])Serializer.readArrayObject(in, "oracle.bi.nanserver.svs.metadata.MetadataSvsOpts", "objectTypes", false);
		override = Serializer.readBoolean(in, false);
		populatePresentationMetadata = Serializer.readBoolean(in, false);
		recursive = Serializer.readBoolean(in, false);
		resolveLinks = Serializer.readBoolean(in, false);
		// The {3.0} version argument matches the one passed to writeInt for this field, keeping
		// both sides in agreement.
		withPermission = Serializer.readInt(in, false, new double[] {3.0});
		withPermissionMask = Serializer.readInt(in, false, new double[] {3.0});
		withSignatures = (String[])Serializer.readArrayObject(in, "oracle.bi.nanserver.svs.metadata.MetadataSvsOpts", "withSignatures", false);
		withoutAttributes = Serializer.readInt(in, false);
		withoutObjectTypes = (MetadataObjDefn.Type[])Serializer.readArrayObject(in, "oracle.bi.nanserver.svs.metadata.MetadataSvsOpts", "withoutObjectTypes", false);
		withoutSignatures = (String[])Serializer.readArrayObject(in, "oracle.bi.nanserver.svs.metadata.MetadataSvsOpts", "withoutSignatures", false);
		// The superclass state comes last in both directions.
		super.readExternal(in);
    }

	@Override
    public void writeExternal(ObjectOutput out) throws IOException {
		Serializer.writeInt(out, aclOption, false);
		Serializer.writeInt(out, attributes, false);
		Serializer.writeBoolean(out, createIntermediateDirs, false);
		Serializer.writeBoolean(out, lazy, false);
		Serializer.writeObject(out, leafLevelType, false);
		Serializer.writeObject(out, objectTypes, false);
		Serializer.writeBoolean(out, override, false);
		Serializer.writeBoolean(out, populatePresentationMetadata, false);
		Serializer.writeBoolean(out, recursive, false);
		Serializer.writeBoolean(out, resolveLinks, false);
		Serializer.writeInt(out, withPermission, false, new double[] {3.0});
		Serializer.writeInt(out, withPermissionMask, false, new double[] {3.0});
		Serializer.writeObject(out, withSignatures, false);
		Serializer.writeInt(out, withoutAttributes, false);
		Serializer.writeObject(out, withoutObjectTypes, false);
		Serializer.writeObject(out, withoutSignatures, false);
		super.writeExternal(out);
    }
}

/*
 * Base for the filter UI control models: it maps control type names to concrete model classes,
 * builds instances through a factory and writes the shared <saw:filterUIControl> wrapper. toXML
 * calls toXMLFilterUIControlRoot, which writes the opening tag with attributes from
 * toXMLAttributes, then calls toXMLFilterUIControlContent, then appends the closing tag.
 * Subclasses therefore add attributes and child content by overriding those two hooks. The type
 * string is also carried in the Externalizable stream, ahead of the superclass state.
 */
package oracle.bi.nanserver.svs.metadata.filtercontrol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.ModelHelper;

/**
 * Represents the user interface control that Siebel Analytics presents to the 
 * end user when the end user tries to select values to filter data.
 */

@ClientModel
@ClientVersion(2.0)
public abstract class FilterUIControlDefn extends AbstractXMLizable<FilterUIControlDefn> implements Externalizable {

	protected static final Logger logger = Logger.getLogger(FilterUIControlDefn.class.getPackage().getName());
	
	/**
	 * control type
	 */
	private String type = null;
	public FilterUIControlDefn(){}
	/**
	 * The type is stored as given; the factory sets it to the key it looked up, and
	 * toXMLAttributes writes it as the xsi:type value.
	 */
	public FilterUIControlDefn(String type){
		this.type = type;
	}
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	/** class used as templates */
	private static Map<String, Class<? extends FilterUIControlDefn>> filterUIControlClassNamesMap = new HashMap<String, Class<? extends FilterUIControlDefn>>();
	
	/* init filter control map */
	static {
		// Several type names share one class: six choice-list names map to
		// ChoiceListFilterUIControlDefn, two to TextFieldFilterUIControlDefn and fcSlider to
		// SliderFilterUIControlDefn, and the instance's type field keeps which name was used.
		filterUIControlClassNamesMap.put("fcBrowse", ChoiceListFilterUIControlDefn.class);
		filterUIControlClassNamesMap.put("fcCheckBox", ChoiceListFilterUIControlDefn.class);
		filterUIControlClassNamesMap.put("fcDropDown", ChoiceListFilterUIControlDefn.class);
		filterUIControlClassNamesMap.put("fcListBox", ChoiceListFilterUIControlDefn.class);
		filterUIControlClassNamesMap.put("fcMultiSelect", ChoiceListFilterUIControlDefn.class);
		filterUIControlClassNamesMap.put("fcRadioButton", ChoiceListFilterUIControlDefn.class);
		filterUIControlClassNamesMap.put("fcEditBox", TextFieldFilterUIControlDefn.class);
		filterUIControlClassNamesMap.put("fcCalendar", TextFieldFilterUIControlDefn.class);
		filterUIControlClassNamesMap.put("fcSlider", SliderFilterUIControlDefn.class);
	}
	
	public static FilterUIControlDefn getFilterUIControlDefn (String ctlType) throws BISvsException {
		
		// A null or unregistered type yields null rather than an exception, so callers must check
		// the result.
		if (ctlType == null) {
			return null;
		}
		Class<? extends FilterUIControlDefn> cls = filterUIControlClassNamesMap.get(ctlType);
		if (cls == null) {
			return null;			
		}
		// The registered class is passed through ModelHelper.getVersionedClass, and the class it
		// returns is instantiated with its no-argument constructor.
		Class<?> vCls = ModelHelper.getVersionedClass(cls);		
		FilterUIControlDefn fcD = null;
		try {
			fcD = (FilterUIControlDefn) vCls.newInstance();
			// The type comes from the lookup key, so getFilterUIControlDefn("fcCalendar") yields a
			// TextFieldFilterUIControlDefn whose type is "fcCalendar".
			fcD.setType(ctlType);
		} catch (Exception e) {
			// Instantiation failures, such as a class without an accessible no-argument
			// constructor, are handed to BISvsException.throwException with this class's logger.
			BISvsException.throwException(e, FilterUIControlDefn.logger);
		}
		return fcD;
	}

	/**
	 * Specifies the type of the derived class
	 */
	@Override
	protected void toXMLAttributes(StringBuilder sbXML) throws XMLStreamException {
		// For type fcDropDown this appends xsi:type="saw:fcDropDown" to the opening tag.
		sbXML.append(" xsi:type=\"saw:");
		sbXML.append(this.getType()).append("\"");
	}

	/**
	 * Appends the content of the control element
	 */
	protected void toXMLFilterUIControlContent(StringBuilder sbXML) throws XMLStreamException {
		// override in subclasses
	}
	
	/**
	 * Appends the opening control element with its attributes
	 */
	protected void toXMLFilterUIControlRoot(StringBuilder sbXML) throws XMLStreamException {
		sbXML.append("<saw:filterUIControl");
		toXMLAttributes(sbXML);
		sbXML.append(">");
	}
	
	@Override
	public String toXML() throws XMLStreamException {
		
		StringBuilder sbXML = new StringBuilder();

		toXMLFilterUIControlRoot(sbXML);
		toXMLFilterUIControlContent(sbXML);
		sbXML.append("</saw:filterUIControl>");
		
		return sbXML.toString();
	}
	
	@Override
	public String toString(){
		return ClassUtil.toStr(this);
	}


	/* serialization mechanism */
					
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Mirrors writeExternal: the type string comes first, then the superclass state.
		this.type = (String) Serializer.readObject(in, false);
		super.readExternal(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The type is written only when VersionUtil reports client support for version 2.0.
		if (VersionUtil.isSupportedByClient(null, 2.0)) {
			Serializer.writeObject(out, type, false);
		}
		super.writeExternal(out);
	}
}

/*
 * Maps a scope type name to a Scope subclass and builds an instance of that class reflectively
 * through getScope, which looks the name up in a static registry filled once when the class loads.
 * The base type holds no fields of its own, and its fromXML and toXML always throw an
 * XMLStreamException.
 */
package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.svs.model.ModelHelper;

/**
 * Base class for scopes; concrete scope types are looked up by name in {@link #getScope(String)}.
 */
@ClientModel
public class Scope implements Externalizable {
	protected static final Logger logger = Logger
	         .getLogger(Scope.class.getPackage().getName());

	/**
	 * Registry from scope type name to class; it is written only in the static block below, so
	 * every lookup sees the same fixed set of names.
	 */
	private static Map<String, Class<? extends Scope>> scopeClassNamesMap = new HashMap<String, Class<? extends Scope>>();
	private static Map<Class<? extends Scope>, String> scopeNamesClassMap = new HashMap<Class<? extends Scope>, String>();
	static {
		scopeClassNamesMap.put("QDRScope", QDRScope.class);
	}
	
	/**
	 * The argument is used only as a registry key, for example "QDRScope". A null or unregistered
	 * name gives null, and any exception while creating the instance is passed to
	 * BISvsException.throwException with the package logger.
	 */
	public static Scope getScope (String sXML) throws BISvsException {
		Scope oScope = null;
		if(sXML == null)
		{
			return oScope; 
		}
		Class<? extends Scope> cScope = scopeClassNamesMap.get(sXML);
		if (cScope != null) {
			Class<?> cScopeVersioned = ModelHelper.getVersionedClass(cScope);
			try {
				oScope = (Scope)cScopeVersioned.newInstance();
			} catch (Exception e) {
				BISvsException.throwException(e, logger);
			}
		}
		return oScope;
	}

	public Scope fromXML (XMLStreamReader xmlStreamReader) throws XMLStreamException  {
		throw new XMLStreamException("Scope type or fromXML() is not implemented!");
	}

	   public String toXML() throws XMLStreamException
	   {
	      throw new XMLStreamException("Scope type or toXML() is not implemented!");
	   }

	   
	   @Override
	    public String toString() {
	      return ClassUtil.toStr(this);
	   }

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		   }

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
	}
}

package oracle.bi.nanserver.svs.metadata;

import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.XMLizable;

/**
 * Used to launch a nested view of a view which contains data to be drilled somewhere.
 */
@ClientModel
@ClientModelAlias("INestedView")
@ClientVersion(1.2)
public interface NestedView extends XMLizable<NestedView>{
	
	/**
	 * Launch link pointing to a view with data to be drilled upon.
	 * @return launch link
	 */
	public ViewRef getViewRef();
	
	/**
	 * Position of the nested view in relation to the view being drilled upon.
	 */
	public Position getViewPosition();
	
	@ClientModel
	public static enum Position {
		
		RIGHT("right"),
		LEFT("left"),
		BELOW("below"),
		ABOVE("above"),
		CHART_ONLY("chart only"),
		EMBEDDED("embedded");
		
		private final String value;
		/**
		 * Not final: it is filled from the constructor, which runs before static initializers, so
		 * a field initializer here would run after the constants and replace the filled map.
		 */
		private static Map<String, Position> valueMap;
		
		Position(String value){
			this.value = value;
			addToValueMap();
		}
		
		private void addToValueMap(){
			
			// Lazily created because the first constant's constructor runs while valueMap is still
			// null.
			if(valueMap == null){
				valueMap = new HashMap<String, NestedView.Position>(6);
			}
			
			valueMap.put(value, this);
			
			return;
		}

		public String getValue() {
			return value;
		}
		 
		/**
		 * Lookup is exact and case-sensitive on the display value, e.g. "chart only" rather than
		 * the constant name; an unknown or null value throws IllegalArgumentException.
		 */
		public static Position find(String value){
			Position position = valueMap.get(value);
			if(position != null) return position;
			
			throw new IllegalArgumentException("Invalid Position: " + value);
		}
		
	}

}

package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.datamodel.CubeDataModel;
import oracle.bi.nanserver.svs.datamodel.Layer;
import oracle.bi.nanserver.svs.model.EdgeType;

public class GaugeTokenResolver
{

	public GaugeTokenResolver(CubeDataModel cubeDataModel){
		_cubeDataModel = cubeDataModel;
	}

	/**
	 * Returns one string per value of the first resolved token; text before the first "@" and
	 * after the last token is copied into every result. With no "@" at all the result is empty.
	 */
	public Object[] resolveTokenString(String textString) {
	    EdgeType edgeType = EdgeType.ROW_EDGE;
	    // Rebuilt on every call because resolveToken reads it to map visible positions to real
	    // layer indexes.
	    _visibleLayerArray = new ArrayList<Integer>();

	    //populate array with visible layers
	    if(_cubeDataModel.hasEdge(edgeType)) {
	      int layerCount= _cubeDataModel.getLayerCount(edgeType);
		  //populate _visibleLayerArray
	      for (int layer = 0; layer < layerCount; layer++) {
	        // A layer whose visibility cannot be read counts as visible, so it still takes a
	        // position.
	        boolean isLayerHidden = isLayerHidden(edgeType, layer);
	        if(!isLayerHidden){
	        	_visibleLayerArray.add(Integer.valueOf(layer));
	        }
	      }
	    }

	    List<String> stringresult = new ArrayList<String>();
	    //regex for check if String contains only numbers
	    Pattern pattern = Pattern.compile("^\\d+$");
	    boolean first=true;
	    String prefix="";
	    int lastNum=0;
	    for(int i=0;i<textString.length();i++){
			if (textString.charAt(i) == '@'){
				//Clean up chars before @
				if(first){
					String string1 = textString.substring(0, i);
					if(string1.length()>0){
						stringresult.add(string1);
					}
				}
				//get possible number
				String num="";
				// Digits and '-' are gathered together, so "@-1" collects "-1", which then fails
				// the digits-only check and is treated as a non-numeric token.
				while(i+1<textString.length() && ((Pattern.compile("\\d").matcher((textString.charAt(i+1)+"")).matches()) || textString.charAt(i+1)=='-')){
					num=num+textString.charAt(++i);
				}
				// Index of the last character consumed by a token; the trailing text is taken from
				// the character after it.
				lastNum=i;

				//Check if num is only number
				Matcher matcher = pattern.matcher(num);
				if(matcher.matches()){
					//If there is a number
					if(num.length()>0){
						// resolve numers to Strings
						Object[] s = resolveToken(num);
						//check if end token
						String suffix="";
						// Text between this token and the next "@" becomes a suffix appended to
						// every result string, and i is moved to just before that "@" so the loop
						// lands on it next.
						int ii=textString.indexOf("@",i);
						if(ii>0 && ii>i+1){
							suffix=textString.substring(i+1, ii);
							i=i+ii-i-1;
						}
						//check if more than one number
						if(first==false && stringresult.size()>1){
							int sIndex=0;
							while(sIndex<stringresult.size() && sIndex<s.length){
								stringresult.set(sIndex,stringresult.get(sIndex)+s[sIndex].toString()+suffix);
								sIndex++;
							}
						}
						else {
							// The first token fans out: the single prefix string, if any, is
							// repeated in front of each value. For "Sales @1 x" with two values
							// this gives "Sales A x" and "Sales B x".
							if (s.length > 0) {
								String prev = "";
								if (stringresult.size() > 0) {
									prev = stringresult.get(0);
									stringresult.clear();
								}
								for (int sIndex = 0; sIndex < s.length; sIndex++) {
									stringresult.add(prev + s[sIndex].toString() + suffix);
								}
							}
						}
					}
				}
				else{
					if(i+1<textString.length()){
						//check if end token
						String suffix="";
						int ii=textString.indexOf("@",i);
						if(ii>0 && ii>i+1){
							suffix=textString.substring(i+1, ii);
							i=i+ii-i-1;
						}
						if(suffix.length() > 0) {
							for (int sIndex = 0; sIndex < stringresult.size(); sIndex++) {
								stringresult.set(sIndex, stringresult.get(sIndex) + suffix);
							}
						}
					}
				}
				first=false;
			}
		}
		// lastNum is the index of the final token's last character, so this always holds for
		// non-empty text; it only guards the substring below.
		if(lastNum<textString.length()) {
			//Clean up chars after last @
			String end = textString.substring(lastNum + 1);
			if (end.length() > 0) {
				for(int r=0; r<stringresult.size(); r++) {
					stringresult.set(r,stringresult.get(r)+end);
				}
			}
		}
	    //Object array
		return stringresult.toArray();
	}


	/**
	 * Resolves one 1-based token number to the formatted values of a row-edge layer or, past the
	 * row layers, of a column-edge tuple. Any failure, including non-numeric input, yields a
	 * single empty string.
	 */
	public Object[] resolveToken(String tokenString){
		Object[] results = new Object[1];//default
		results[0] = "";
		List<Object> rowData = null;
        try {
	    	int layer = Integer.parseInt(tokenString) - 1;
	    	//check if the layer falls within the visible layers range
	    	boolean hasHiddenLayer =false;
			// Positions within the visible count are translated to real layer indexes; then the
			// full layer count bounds the row edge, since the index is now a real one.
			if(layer < _visibleLayerArray.size()){
				//replace layer with the actual layer number from the _visibleLayerArray
				layer = _visibleLayerArray.get(layer);
				hasHiddenLayer = true;
			}
			EdgeType edgeType = EdgeType.ROW_EDGE;
			int rowEdgeExtent = 0;
			if(_cubeDataModel.hasEdge(edgeType)){
				//count layers
				if(hasHiddenLayer) rowEdgeExtent = _cubeDataModel.getLayerCount(edgeType);
				else rowEdgeExtent = _visibleLayerArray.size();
			}
	    	//check if the layer falls within the row edge range
	    	if (layer < rowEdgeExtent){
		  		rowData = getRowEdgeData(edgeType, layer);
	    	}
	    	else{
	    		edgeType = EdgeType.COLUMN_EDGE;
	    		//check if column edge was present in the dataModel
	    		if(_cubeDataModel.hasEdge(edgeType)) {

	    			// For example with 2 visible row layers, token "@3" becomes layer 2 and reads
	    			// column tuple 0.
	    			rowData = getColumnEdgeData(edgeType, layer - rowEdgeExtent);
	    		}
	    	}
	    	if(!isNull(rowData)) {
	    		//copy to and convert to array
	    		results = new String[rowData.size()];
	    		for(int i = 0; i < rowData.size(); i++){
	    			String s= rowData.get(i).toString();
	    			results[i] = s;
	    		}
	    	}
        }catch(Exception e){
        	//do nothing
        }
        return results;
	}

  	/**
  	 * is Layer hidden
  	 * @param edgeType
  	 * @param layer
     * @return whether the layer is hidden
	 */
	protected boolean isLayerHidden(EdgeType edgeType, int layer)
	{
		try {
			// Unboxing fails when the property is missing or not a Boolean; the catch turns that
			// into visible.
			return !(Boolean)_cubeDataModel.getValueLayer(edgeType, layer, Layer.LayerProperty.LAYER_ISVISIBLE);
		} catch (Exception e) {
			//default is visible
			return false;
		}
	}

	/**
	 * get row data for specific layer
	 * @param edgeType
	 * @param layer
	 * @return data for row
	 * @throws BISvsException 
	 */
	protected List<Object> getRowEdgeData(EdgeType edgeType, int layer) throws BISvsException{
		List<Object> rowData = new ArrayList<Object>();

		try {
			int count = 1;
			if(_cubeDataModel.hasEdge(edgeType)){
				count = _cubeDataModel.getEdgeExtent(edgeType);
			}

			//get the values for each row in the layer
			if (layer > -1){
			  for (int row = 0; row < count; row++)
		      {
		        Object value = _cubeDataModel.getValue(edgeType, layer, row);

		        if(!isNull(value)) rowData.add(row, value.toString());
		        else rowData.add(row,"");
		      }
			}
			else{
			  for (int row = 0; row < count; row++)
		      {
		        rowData.add(row,"");
		      }
			}
		}
		catch (Exception e) {
          e.printStackTrace();
			throw new BISvsException(e);
		}

		return rowData;

	}


	/**
	 * get data for column, or empty values when the column is out of range
	 * @param edgeType
	 * @param col
	 * @return data for column or data edge
	 * @throws BISvsException 
	 */
	protected List<Object> getColumnEdgeData(EdgeType edgeType, int col) throws BISvsException {

		List<Object> rowData = new ArrayList<Object>();

		try {
			//get data extent for edge
			int count = 1;
			if(_cubeDataModel.hasEdge(edgeType)){
				count = _cubeDataModel.getEdgeExtent(edgeType);
			}

			// A column index past the column edge yields one empty string per row rather than
			// failing.
			if (col < count) {
				rowData = getDataEdgeData(edgeType, col);
			} else {

				EdgeType rowEdgeType = EdgeType.ROW_EDGE;
				int rowCount = 1;
				if (_cubeDataModel.hasEdge(rowEdgeType)) {
					rowCount = _cubeDataModel.getEdgeExtent(rowEdgeType);
				}

				for (int i = 0; i < rowCount; i++) {
					rowData.add(i, "");
				}
			}
		}
		catch (Exception e) {
          e.printStackTrace();
			throw new BISvsException(e);
		}

		return rowData;
	}


	/**
	 * get data for data edge according to index
	 * @param edgeType
	 * @param tupleIndex
	 * @return data for data edge by index
	 * @throws BISvsException
	 */
	protected List<Object> getDataEdgeData(EdgeType edgeType, int tupleIndex) throws BISvsException {
		EdgeType edgeType1 = EdgeType.DATA_EDGE;

	   	List<Object> rowData = new ArrayList<Object>();

		int limit = 1;
    	if (_cubeDataModel.hasEdge(edgeType)){
    		limit = _cubeDataModel.getEdgeExtent(edgeType);
    	}

    	int nTuples = 1;
    	EdgeType edge2 = EdgeType.ROW_EDGE;
	    // nTuples is the extent of the opposite edge, so one formatted cell is read per row when
	    // called for the column edge.
	    if (edgeType == EdgeType.ROW_EDGE) {
	      edge2 = EdgeType.COLUMN_EDGE;
	    }
	    if(_cubeDataModel.hasEdge(edge2)){
			nTuples = _cubeDataModel.getEdgeExtent(edge2);
	    }

		if (tupleIndex < limit) {
			for (int i = 0; i < nTuples; i++) {
				// Cells are addressed by opposite-edge index first, then by the requested tuple
				// index.
				Object value = _cubeDataModel.getValue(edgeType1, i,tupleIndex, CellProperty.FORMATTED_VALUE);
				rowData.add(i, value != null ? value.toString() : "");
			}
		}
		return rowData;
	}

	/**
	 * Helper function
	 * @param obj
	 * @return is Object null
	 */
	protected boolean isNull(Object obj){
		if (obj == null)
			return true;

		return false;
	}

	private CubeDataModel _cubeDataModel;
	List<Integer> _visibleLayerArray ;

}

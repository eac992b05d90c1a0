/*
 * Extends the chart cube reader so each data row also yields a running balance: a raw value and a
 * formatted value. Both are stored as cell properties on the shared cube builder through the
 * readCustomData hook.
 */
package oracle.bi.nanserver.svs.saw.rpc.datamodel.chart;

import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.io.IOException;
import java.io.InputStream;

import oracle.bi.nanserver.svs.datamodel.CellProperty;
import oracle.bi.nanserver.svs.saw.DeserializerTypes;

/**
 * 
 * ChartCubeModelReader specialization which reads additional values for the Waterfall Chart
 * 
 */
public class WaterfallChartCubeModelReader extends ChartCubeModelReader{
	
	public  WaterfallChartCubeModelReader() {
		
	}
	
	public  WaterfallChartCubeModelReader(boolean setExtData) {
		super(setExtData);
	}

	/**
	 * Extend method to read running balance values
	 */
	@Override
	protected void readCustomData(int dataTypeKey, int rowKey, InputStream inStream)
			throws IOException, Exception {

		int saw_row_runningbal_sourcetype = SAWProtocol.readInt(inStream);
		if( saw_row_runningbal_sourcetype == DeserializerTypes.SQLStorageType.NULL_VALUE.getCode() ) {
			cubeBuilder.setDataCellValue(dataTypeKey, rowKey, CellProperty.RUNNINGBAL_DEFAULT_VALUE, null); 
		}
		else {
			int saw_row_runningbal_servertype = SAWProtocol.readInt(inStream);
			Object runningbalValue = readValue(inStream, saw_row_runningbal_sourcetype, saw_row_runningbal_servertype);
			cubeBuilder.setDataCellValue(dataTypeKey, rowKey, CellProperty.RUNNINGBAL_DEFAULT_VALUE, runningbalValue);
		}
		
		// The formatted value has to be read after the raw one because the stream is sequential.
		int saw_row_runningbal_formattedvalue_sourcetype = SAWProtocol.readInt(inStream);
		if( saw_row_runningbal_formattedvalue_sourcetype == DeserializerTypes.SQLStorageType.NULL_VALUE.getCode() ) {
			cubeBuilder.setDataCellValue(dataTypeKey, rowKey, CellProperty.RUNNINGBAL_FORMATTED_VALUE, null); 
		}
		else {
			int saw_row_runningbal_formattedvalue_servertype = SAWProtocol.readInt(inStream);
			Object runningbalVlue = readValue(inStream, saw_row_runningbal_formattedvalue_sourcetype, saw_row_runningbal_formattedvalue_servertype);
			cubeBuilder.setDataCellValue(dataTypeKey, rowKey, CellProperty.RUNNINGBAL_FORMATTED_VALUE, runningbalVlue);
		}
		
	}

}

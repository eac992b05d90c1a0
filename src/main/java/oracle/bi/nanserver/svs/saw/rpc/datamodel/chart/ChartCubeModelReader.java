/*
 * Reads chart cubes by reusing the cube reader but swapping in chart-specific property specs. The
 * overrides replace the spec factory, the property setter and the spec-list parser, so every spec
 * built here is a SimpleChartFormatSpec that collects string key/value pairs.
 */
package oracle.bi.nanserver.svs.saw.rpc.datamodel.chart;

import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.io.IOException;
import java.io.InputStream;

import oracle.bi.nanserver.svs.metadata.chart.SimpleChartFormatSpec;
import oracle.bi.nanserver.svs.model.PropertySpec;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.nanserver.svs.saw.rpc.datamodel.CubeModelReader;

/**
 * Subclass that modifies the PropertySpec methods.
 */
public class ChartCubeModelReader extends CubeModelReader {
	
	public  ChartCubeModelReader() {
		
	}
	
	public  ChartCubeModelReader(boolean setExtData) {
		super(setExtData);
	}

	@Override
	protected PropertySpec getPropertySpec(String value) {
		// Each spec is created from its name as read from the stream.
		return new SimpleChartFormatSpec(value);
	}

	@Override
	protected void setPropertyOnPropSpec(PropertySpec pspec, String key, String value) {
		((SimpleChartFormatSpec)pspec).setProperty(key, value);
	}

	@Override
	protected void readPropertySpecs(InputStream is) throws IOException {
		// Get number of Property Specs
		int propertySpecCount = SAWProtocol.readInt(is);
		for( int psi=0 ; psi<propertySpecCount ; psi++ ){
			// Get the property spec name
			String psName = SAWServicesHelper.readLongStringUTF8(is);
			
			PropertySpec pspec = getPropertySpec(psName);
			
			// Get the number of properties for this spec.
			int psPropCount = SAWProtocol.readInt(is);
			// Every pair is read even if the spec is null, so the stream stays aligned for the
			// next spec.
			for( int i = 0 ; i < psPropCount ; i++ ) {
		    	String key = SAWServicesHelper.readLongStringUTF8(is);
		    	String value = SAWServicesHelper.readLongStringUTF8(is);
				
		    	setPropertyOnPropSpec(pspec, key, value);
				
			}
			if( pspec != null) {
				cubeBuilder.addPropertySpec(pspec);
			}
        }
	}

}

/*
 * Decodes a title view from a sequential binary stream into a TitleViewDataModel. Each field is
 * read in a fixed order (title, subtitle, logo block, created time), and each value is passed to
 * the shared builder as soon as it is read. The finished model takes its id from its title.
 */
package oracle.bi.nanserver.svs.saw.rpc.datamodel;

import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.io.InputStream;

import oracle.bi.nanserver.svs.datamodel.DataModelFactory;
import oracle.bi.nanserver.svs.datamodel.TitleViewDataModel;
import oracle.bi.nanserver.svs.datamodel.TitleViewDataModelBuilder;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;

public class TitleViewDataModelReader {
	
	/**
	 * Builder that collects every value read by this reader; readSerializedModel takes the
	 * finished model from it.
	 */
	protected TitleViewDataModelBuilder viewBuilder = DataModelFactory.getTitleViewDataModel();

	public TitleViewDataModel readSerializedModel(InputStream is) throws Exception {
		// Each optional field is preceded by a flag; 1 means the value follows
		int isTitle = SAWProtocol.readInt(is);
		if( isTitle == 1 ) {
			String title = SAWServicesHelper.readLongStringUTF8(is);
			viewBuilder.setTitle(title);
		}
		
		int isSubtitle = SAWProtocol.readInt(is);
		if( isSubtitle == 1 ) {
			String subTitle = SAWServicesHelper.readLongStringUTF8(is);	
			viewBuilder.setSubTitle(subTitle);
		}
		
		// The logo block sits between the subtitle and created-time flags, so it has to be
		// consumed here to keep later reads aligned.
		readLogoFieldInformation(is);
		
		int isCreatedTime = SAWProtocol.readInt(is);
		if( isCreatedTime == 1 ) {
			String createdTime = SAWServicesHelper.readLongStringUTF8(is);
			viewBuilder.setCreatedTime(createdTime);
		}
		TitleViewDataModel titleViewDataModel = viewBuilder.getTitleViewDataModel();
		// The model id is the title string, so two views with the same title get the same id.
		titleViewDataModel.setModelId(titleViewDataModel.getTitle());
		return titleViewDataModel;
	}

	private void readLogoFieldInformation(InputStream is) throws Exception {
		// The file name flag, size and bytes are only present when this flag is 1, so none of them
		// are read otherwise.
		int isLogoUrl = SAWProtocol.readInt(is);
		if( isLogoUrl == 1 ) {
			String logoUrl = SAWServicesHelper.readLongStringUTF8(is);
			viewBuilder.setLogoUrl(logoUrl);
			int isLogoFileName = SAWProtocol.readInt(is);
			if( isLogoFileName == 1 ) {
				String logoFileName = SAWServicesHelper.readLongStringUTF8(is);
				viewBuilder.setLogoFileName(logoFileName);
			}
			// A size of zero or less means no bytes follow, and the builder gets no byte array.
			int logoByteArraysize = SAWProtocol.readInt(is);
			if( logoByteArraysize > 0) {
				byte[] logoByteArray = new byte[logoByteArraysize];
				// A single read may return fewer bytes than requested
				int offset = 0;
				while( offset < logoByteArray.length ) {
					int count = is.read(logoByteArray, offset, logoByteArray.length - offset);
					// read returns -1 at end of stream; the loop then stops and the array is
					// handed on as filled so far.
					if( count < 0 ) {
						break;
					}
					offset += count;
				}
				viewBuilder.setLogoByteArray(logoByteArray);
			}			
		}
	}

}

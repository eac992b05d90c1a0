package oracle.bi.nanserver.svs.datamodel;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

@ClientModel(false)
public interface FiltersViewDataModelBuilder
{
  public FiltersViewDataModel getFiltersViewDataModel();

  //Entry point for providing the xml to the builder
  public void setXMLString(String filtersXml);
  
  //Processes the xml to build the data model
  public void populateContent(String filtersXml) throws XMLStreamException;
}

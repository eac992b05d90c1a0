package oracle.bi.nanserver.svs.metadata.text;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.CaptionDisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;

/**
 * TitleView client interface.
 */
@ClientModel
@ClientModelAlias("ITitleView")
public interface TitleView extends View {
    /** @return the title */
    CaptionDisplayFormat getTitle();

    /** @return the sub Title */
    CaptionDisplayFormat getSubTitle();

    /** @return the createdTime format */
    CaptionDisplayFormat getCreatedTimeFormat();

    /** @return the logo format */
    DisplayFormat getLogoFormat();

    /** @return the includeName flag */
    boolean isIncludeName();

    /** @return the help URL */
    String getHelpUrl();

    /** @return the logo URL */
    String getLogoUrl();

    /** @return the started display display type */
    TitleViewDefn.DisplayType getStartedDisplay();

    /** @return the finished display display type */
    TitleViewDefn.DisplayType getFinishedDisplay();

    /** @return the title text */
    String getTitleText();

    /** @return the title caption */
    Caption getTitleCaption();
}

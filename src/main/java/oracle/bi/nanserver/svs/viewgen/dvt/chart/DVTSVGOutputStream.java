package oracle.bi.nanserver.svs.viewgen.dvt.chart;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that drops everything written before the first SVG start tag (<svg) and
 * passes the tag and all following content through to the wrapped stream.
 */
public class DVTSVGOutputStream extends OutputStream
{
  private OutputStream _internalStream;
  
  private int _charOne = -1;
  private int _charTwo = -1;
  private int _charThree = -1;
  private int _charFour = -1;
  private boolean _foundSVG = false;
  
  public DVTSVGOutputStream(OutputStream internalStream)
  {
    _internalStream = internalStream;
  }

  @Override
  public void write(int arg) throws IOException
  {
    // Bytes before the tag are never forwarded, and nothing is buffered beyond the 4-byte window.
    if(!_foundSVG)
    {
      //Find continuous chars with the full text <svg
      _charOne = _charTwo;
      _charTwo = _charThree;
      _charThree = _charFour;
      _charFour = arg;
      
      // Casting assumes single-byte characters, so the tag is matched byte by byte; a multi-byte
      // encoding of "<svg" would not match.
      char c1 = (char)_charOne;
      char c2 = (char)_charTwo;
      char c3 = (char)_charThree;
      char c4 = (char)_charFour;
      
      if(c1 == '<' && c2 == 's' && c3 == 'v' && c4 == 'g')
      {
        _foundSVG = true;
        
        // the chars of <svg were held back until the tag was recognized
        _internalStream.write(_charOne);
        _internalStream.write(_charTwo);
        _internalStream.write(_charThree);
        _internalStream.write(_charFour);
      }
      return;
    }
    
    _internalStream.write(arg);
  }
}

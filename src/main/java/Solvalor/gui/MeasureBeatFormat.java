package Solvalor.gui;

import java.text.DecimalFormat;
import java.text.FieldPosition;

public class MeasureBeatFormat extends DecimalFormat
{
    int m_iDivisor;

    public MeasureBeatFormat()
    {
        // DecimalFormat.format(double), which the axis ticks call, takes a fast path that skips
        // the override below while grouping is on; the override does its own formatting.
        setGroupingUsed( false );
    }

    void setDivisor( int iDivisor )
    {
        m_iDivisor = iDivisor;
    }

    @Override
    public StringBuffer format( double number, StringBuffer result, FieldPosition delegate )
    {
        // For example, a divisor of 4 and a number of 9.5 gives (int) 2.375 + 1 = 3, shown as "m.
        // 3".
        int iMeasureNo = (int) ( number / m_iDivisor ) + 1; // measures are numbered from 1
        // Any text already in the buffer is discarded, not appended to.
        result.delete( 0, result.length() );
        result.append( "m. " + iMeasureNo );
        return result;
    }

    @Override
    public StringBuffer format( long number, StringBuffer result, FieldPosition delegate )
    {
        return format( (double) number, result, delegate );
    }
}

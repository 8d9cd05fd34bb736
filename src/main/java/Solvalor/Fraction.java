/*
 * Holds a rational number as a numerator and denominator, built from text like "2/3" or "5", from
 * two ints, or from a float by continued-fraction approximation. The string and int constructors
 * reduce the terms by their greatest common divisor. Arithmetic returns new reduced instances, and
 * getSimplifiedFraction rounds an existing value to a coarser nearby fraction.
 */
package Solvalor;

public class Fraction {
	int m_iNumerator = 0;
	int m_iDenominator = 1;

	static final int[] m_iaPrimes = { 2, 3, 5, 7, 11, 13, 17, 19, 23, 29, 31,
			37, 41, 43, 47, 53, 59, 61, 67, 71, 73, 79, 83, 89, 97, 101, 103,
			107, 109, 113 };

	/**
	 * Text without a slash becomes an integer over 1. A zero numerator reduces to 0/1, because the
	 * GCD of 0 and n is n.
	 */
	public Fraction(String sFraction) {
		int iIndexOfSlash = sFraction.indexOf('/');
		if (iIndexOfSlash != -1) // fraction is like 2/3
		{
			m_iNumerator = Integer.parseInt(sFraction.substring(0,
					iIndexOfSlash));
			m_iDenominator = Integer.parseInt(sFraction
					.substring(iIndexOfSlash + 1));
			int iGCD = getGreatestCommonDivisor(m_iNumerator, m_iDenominator);
			m_iNumerator = m_iNumerator / iGCD;
			m_iDenominator = m_iDenominator / iGCD;
		} else {
			m_iNumerator = Integer.parseInt(sFraction);
		}
	}

	/**
	 * don't forget, no fraction should have a numerator or denominator of zero
	 * @param iNumerator
	 * @param iDenominator
	 */
	public Fraction(int iNumerator, int iDenominator) {
		// Both terms are divided by the GCD of the original arguments, e.g. (6, 8) gives 3/4.
		m_iNumerator = iNumerator
				/ getGreatestCommonDivisor(iNumerator, iDenominator);
		m_iDenominator = iDenominator
				/ getGreatestCommonDivisor(iNumerator, iDenominator);
	}
	
	/**
	 * Approximates the value with a continued fraction.
	 * @param fValue
	 */
	public Fraction(float fValue) {

		// Builds successive continued-fraction convergents, with iNum1/iDen1 and iNum2/iDen2
		// holding the previous two. E.g. 2.5 first gives 2/1, then 5/2, and stops because the
		// remainder is exactly 2.
		int iNum1 = 0;
		int iDen1 = 1;
		int iNum2 = 1;
		int iDen2 = 0;
		float fTemp = fValue; //How much remains of the original value
		int n = 0;
		// The limits are checked before each step, so the last convergent kept may already have a
		// denominator of 17 or more.
		while (Math.abs((float) m_iNumerator / m_iDenominator - fValue) > 0.0001
				&& n < 10 && m_iNumerator < 1000000 && m_iDenominator < 17) {
			n++;
			if (fTemp > 10000000)
				break;
			int iWhole = (int) fTemp;
			m_iNumerator = iNum1 + iWhole * iNum2;
			m_iDenominator = iDen1 + iWhole * iDen2;
			if (Math.abs(fTemp - iWhole) < 0.0000001)
				break;
			fTemp = 1 / (fTemp - iWhole);
			iNum1 = iNum2;
			iDen1 = iDen2;
			iNum2 = m_iNumerator;
			iDen2 = m_iDenominator;
		}
	}
	
	
	public int getNumerator() {
		return m_iNumerator;
	}

	public int getDenominator() {
		return m_iDenominator;
	}
	
	public float floatValue()
	{
		return (float)m_iNumerator/m_iDenominator;
	}
	
	/**
	 * Integer division truncates toward zero, so -7/2 gives -3.
	 */
	public int getIntegerPart()
	{
		return m_iNumerator/m_iDenominator;
	}
	
	/**
	 * Takes the sign of the numerator, e.g. -1 for -7/2.
	 */
	public int getFractionalPartNumerator()
	{
		return m_iNumerator - (getIntegerPart()*m_iDenominator);
	}
	
	public boolean isInteger()
	{
		return (getFractionalPartNumerator()==0);
	}
	
	public Fraction multiplyBy(Fraction f)
	{
		return new Fraction(m_iNumerator*f.getNumerator(), 
				m_iDenominator*f.getDenominator());
	}
	
	public Fraction add(Fraction f)
	{
		return new Fraction((m_iNumerator*f.getDenominator() + f.getNumerator()*m_iDenominator), 
				(m_iDenominator*f.getDenominator()));
	}
	
	public Fraction getReciprocal()
	{
		return new Fraction(m_iDenominator, m_iNumerator);
	}
	
	public Fraction getAdditiveInverse()
	{
		return new Fraction(-m_iNumerator, m_iDenominator);
	}
	
	/**
	 * 7/2 gives "3 1/2", and -7/2 gives "-3 1/2" because the fractional terms are shown as
	 * absolute values.
	 */
	public String getMixedNumber()
	{
		String sMixedNumber = "";
		if(isInteger())
			sMixedNumber+=getIntegerPart();
		else if(getIntegerPart()==0)
			sMixedNumber+= getIntegerPart()+" "+getFractionalPartNumerator()+
				"/"+getDenominator();
		else
			sMixedNumber+= getIntegerPart()+" "+Math.abs(getFractionalPartNumerator())+
				"/"+Math.abs(getDenominator());
		return sMixedNumber;
	}
	
	@Override
	public String toString()
	{
		return m_iNumerator+"/"+m_iDenominator;
	}
	
	public
	int[] getPrimeFactorization()
	{
		// Exponents of the 30 primes in m_iaPrimes, positive for the numerator and negative for
		// the denominator. E.g. 12/5 gives 2, 1, -1 at indices 0 to 2. A zero numerator leaves
		// every entry 0.
		int[] iaPowers = new int[30];
		int iNumerator = m_iNumerator;
		int iDenominator = m_iDenominator;
		for(int i = 0; i<30; i++)
		{
			while(iNumerator%m_iaPrimes[i]==0 && iNumerator!=0)
			{
				iaPowers[i]++;
				iNumerator = iNumerator/m_iaPrimes[i];
			}
			while(iDenominator%m_iaPrimes[i]==0 && iNumerator!=0)
			{
				iaPowers[i]--;
				iDenominator = iDenominator/m_iaPrimes[i];
			}
		}
		return iaPowers;
	}

	public Fraction getSimplifiedFraction()
	{
		// Same convergent search as the float constructor, but on floatValue with a 0.01 tolerance
		// and at most 9 terms. E.g. 33/100 stops at 1/3, since 0.333 is within 0.01 of 0.33.
		float fValue = floatValue();
		int iNumerator = 0;
		int iDenominator = 1;
		int iNum1 = 0;
		int iDen1 = 1;
		int iNum2 = 1;
		int iDen2 = 0;
		float fTemp = fValue; //How much remains of the original value
		int n = 0;
		while (Math.abs((float) iNumerator / iDenominator - fValue) > 0.01
				&& n < 9 && iNumerator < 1000000 && iDenominator < 17) {
			n++;
			if (fTemp > 10000000)
				break;
			int iWhole = (int) fTemp;
			iNumerator = iNum1 + iWhole * iNum2;
			iDenominator = iDen1 + iWhole * iDen2;
			if (Math.abs(fTemp - iWhole) < 0.0000001)
				break;
			fTemp = 1 / (fTemp - iWhole);
			iNum1 = iNum2;
			iDen1 = iDen2;
			iNum2 = iNumerator;
			iDen2 = iDenominator;
		}
		return(new Fraction(iNumerator, iDenominator));
	}
	
	/**
	 * A zero argument returns the other one. Otherwise runs Euclid's algorithm with the larger
	 * magnitude first, e.g. (12, 18) goes to (18, 12), then (12, 6), and returns 6.
	 */
	private int getGreatestCommonDivisor(int iFirstInt, int iSecondInt) {
		if (iFirstInt == 0)
			return iSecondInt;
		if (iSecondInt == 0)
			return iFirstInt;
		if (Math.abs(iFirstInt) > Math.abs(iSecondInt))
			return findGCDRecursively(iFirstInt, iSecondInt);
		else
			return findGCDRecursively(iSecondInt, iFirstInt);
	}

	private int findGCDRecursively(int iLarger, int iSmaller) {
		int iWhole, iRem;
		iWhole = iLarger / iSmaller;
		iRem = iLarger % iSmaller;
		if (iRem == 0)
			return iSmaller;
		// A remainder of 1 means the terms are coprime, so it returns 1 without recursing.
		if (iRem == 1)
			return iRem;
		else
			return findGCDRecursively(iSmaller, iRem);
	}
	
	
}

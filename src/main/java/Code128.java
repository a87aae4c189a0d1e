/*
 * Turns a bracketed barcode command from the ticket text into bytes written to a serial port. Each
 * method takes the header already split off (cabeza), the whole text (cola) and the index k where
 * the payload starts. It collects two prefix values and one value per payload character or digit
 * pair in Vect, sends the command only if no error occurred, and returns the index just past the
 * closing ']'. An unrecognised header returns 0 without touching the port.
 */
import giovynet.serial.Com;

public class Code128 {
	
	/**
	 * Set by an invalid character, a bad digit pair, a parse failure or a port exception; nothing
	 * here resets it, so once true it stays true for later calls on this instance.
	 */
	private boolean ErrorCBarras=false;

	/**
	 * Código de barras estándar code128.
	 * @param cabeza cabecera.
	 * @param cola cola.
	 * @param k puntero en cola.
	 */
	public int Code128Estandar(String cabeza,String cola,int k,Com com1) {
		String com="";
		String ComB="";
		int PosNum=0,Altura=0,InC=0;
		// Holds the two prefix values plus the payload values; storing more than 100 throws, and
		// the outer catch turns that into ErrorCBarras.
		int[] Vect=new int[100];
		int C=0;
		int nb=k;
		if(!(cabeza.equals("CODE128As")||cabeza.equals("CODE128Bs")||cabeza.equals("CODE128Cs")))
			return 0;
		try
		{
			PosNum=2;Altura=75;
			if(cabeza.equals("CODE128As")){ComB="A";Vect[C]=123;C++;Vect[C]=65;C++;}
		    if(cabeza.equals("CODE128Bs")){ComB="B";Vect[C]=123;C++;Vect[C]=66;C++;}
		    if(cabeza.equals("CODE128Cs")){ComB="C";Vect[C]=123;C++;Vect[C]=67;C++;}
		    for(;nb<cola.toCharArray().length;nb++)
		    {
		    		if(cola.toCharArray()[nb]==']' || ErrorCBarras) break;
		    		com="";
		     		// Payload is only read when the preceding character is ':', so k must point
		     		// just after the colon.
		     		if(cola.toCharArray()[nb-1]==':')
		     		{
		     			while(cola.toCharArray()[nb]!=']' && !ErrorCBarras)
		    			{
		     				try{
			    				com+=cola.toCharArray()[nb];
			    				while(com.equals(" "))
			    				{nb++;com+=cola.toCharArray()[nb];}
			    				if(ComB.equals("A"))
								{
									int valorASCII = com.charAt(0);
									// Mode A accepts character codes up to 95; a higher one, such
									// as lowercase 'a' (97), flags an error.
									if(valorASCII>95) 
									{
										ErrorCBarras=true;
									}else
									{
										Vect[C]=valorASCII;C++;
									}	
								}else
								if(ComB.equals("B"))
								{
									int valorASCII = com.charAt(0);
									if(valorASCII>=32 && valorASCII<=127) 
									{
										Vect[C]=valorASCII;C++;
									}else
									{
										ErrorCBarras=true;
									}
								}else
								if(ComB.equals("C"))
								{
									InC=0;
									// Mode C reads two characters per value and parses them as a
									// number: '07' gives 7, while '4x' throws
									// NumberFormatException and flags an error.
									nb++;com+=cola.toCharArray()[nb];
									while(com.equals(" "))
				     				{nb++;com+=cola.toCharArray()[nb];}
									InC=Integer.valueOf(com);
									if(InC>99) 
									{
										ErrorCBarras=true;
									}else
									{
										Vect[C]=InC;C++;
									}
								}else{ErrorCBarras=true;} //ni A, ni B, ni C
								com="";
			    				nb++;
		     				}catch(NumberFormatException e) {ErrorCBarras=true;}
		    			}
		     		}
		     		// Stepping back one makes the for loop's increment land on ']' again, where
		     		// the break ends the scan with nb on the bracket.
		     		if(cola.toCharArray()[nb]==']'){nb--;}
		    }
		}catch(Exception e){ErrorCBarras=true;}
		if(!ErrorCBarras)
		{
			int c=0;
			try
			{
				com1.sendSingleData(29);
				com1.sendSingleData(72);//Parametro de POsicion de comando Num
				com1.sendSingleData(PosNum);
										   
				com1.sendSingleData(29);
				com1.sendSingleData(104);//Altura de comando
				com1.sendSingleData(Altura);
				
				com1.sendSingleData(29);
				com1.sendSingleData(107); //codigo de barras
				com1.sendSingleData(73);
				// The count sent is C, which includes the two prefix values; the values follow and
				// a final 0 is sent after them.
				com1.sendSingleData(C);
				for(c=0;c<C;c++)
				{
					com1.sendSingleData(Vect[c]);
				}
				com1.sendSingleData(0);
			}catch (Exception e)
			{
				ErrorCBarras=true;
			}
			nb++;
		}else{if(nb<cola.toCharArray().length)
		{while(cola.toCharArray()[nb]!=']'){nb++;}nb++;}}
		return nb;
	}

	
	/**
	 * Código de barras generado con los comandos de la impresora.
	 * @param cabeza cabecera.
	 * @param cola cola.
	 * @param k puntero en cola.
	 */
	public int Code(String cabeza,String cola,int k,Com com1) {
		String com="";
		String ComB="";
		int PosNum=0,Altura=0,InC=0;
		int[] Vect=new int[100];
		int C=0;
		int nb=k;
		if(!(cabeza.equals("CODE128A")||cabeza.equals("CODE128B")||cabeza.equals("CODE128C")))
			return 0;
		try
		{
			//comando num
			com+=cola.toCharArray()[nb];
			nb++;
			// The first payload character is a one-digit position and the next three are a height:
			// for '2080AB]' PosNum is 2, Altura is 80 and the data starts at 'A'.
			PosNum=Integer.parseInt(com);
			com="";
			//comando altura
			for(int c=0;c<3;c++){
				com+=cola.toCharArray()[nb];
				nb++;
			}
			Altura=Integer.parseInt(com);
			com="";

			if(cabeza.equals("CODE128A")){ComB="A";Vect[C]=123;C++;Vect[C]=65;C++;}
		    if(cabeza.equals("CODE128B")){ComB="B";Vect[C]=123;C++;Vect[C]=66;C++;}
		    if(cabeza.equals("CODE128C")){ComB="C";Vect[C]=123;C++;Vect[C]=67;C++;}
		    for(;nb<cola.toCharArray().length;nb++)
		    {
		    		// Unlike Code128Estandar, there is no ':' check here, so the payload must
		    		// begin right at k.
		    		if(cola.toCharArray()[nb]==']' || ErrorCBarras) break;
		    		com="";
		    		while(cola.toCharArray()[nb]!=']' && !ErrorCBarras)
		    		{
		     			try{
			    			com+=cola.toCharArray()[nb];
			    			while(com.equals(" "))
			    			{nb++;com+=cola.toCharArray()[nb];}
			    			if(ComB.equals("A"))
							{
								int valorASCII = com.charAt(0);
								if(valorASCII>95)
								{
									ErrorCBarras=true;
								}else
								{
									Vect[C]=valorASCII;C++;
								}	
							}else
							if(ComB.equals("B"))
							{
								int valorASCII = com.charAt(0);
								if(valorASCII>=32 && valorASCII<=127) 
								{
									Vect[C]=valorASCII;C++;
								}else
								{
									ErrorCBarras=true;
								}	 	
							}else
							if(ComB.equals("C"))
							{
								InC=0;
								nb++;com+=cola.toCharArray()[nb];
								while(com.equals(" "))
				     			{nb++;com+=cola.toCharArray()[nb];}
								InC=Integer.valueOf(com);
								if(InC>99) 
								{
									ErrorCBarras=true;
								}else
								{
									Vect[C]=InC;C++;
								}
							}else{ErrorCBarras=true;}
							com="";
			    			nb++;
		     			}catch(NumberFormatException e) {ErrorCBarras=true;}
		    		}
		     		if(cola.toCharArray()[nb]==']'){nb--;}
		    }
		}catch(Exception e){ErrorCBarras=true;}
		if(!ErrorCBarras)
		{
			int c=0;
			try
			{
				com1.sendSingleData(29);
				com1.sendSingleData(72);//Parametro de POsicion de comando Num
				com1.sendSingleData(PosNum);
										   
				com1.sendSingleData(29);
				com1.sendSingleData(104);//Altura de comando
				com1.sendSingleData(Altura);
				
				com1.sendSingleData(29);
				com1.sendSingleData(107); //codigo de barras
				com1.sendSingleData(73);
				// For '2080AB]' under CODE128B this sends the count 4 followed by 123, 66, 65, 66.
				com1.sendSingleData(C);
				for(c=0;c<C;c++)
				{
					com1.sendSingleData(Vect[c]);
				}											 
				com1.sendSingleData(0);
			}catch (Exception e)
			{
				ErrorCBarras=true;
			}
			nb++;
		}else{if(nb<cola.toCharArray().length)
		{while(cola.toCharArray()[nb]!=']'){nb++;}nb++;}}
		return nb;
	}
	
	
	public boolean errorCBarras(){
		return ErrorCBarras;
	}
}

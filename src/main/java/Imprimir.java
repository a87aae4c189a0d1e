/*
 * Runs a print job on its own thread: it opens port p at 9600 baud and walks the text s, sending
 * plain characters byte by byte and handing each bracketed command to the command handlers in
 * turn. When anything was printed it ends with bytes 10 and 13. Then, even after an exception, it
 * calls back into the applet, which closes the port and passes the three flags to JavaScript.
 */
import giovynet.serial.Baud;
import giovynet.serial.Com;
import giovynet.serial.Parameters;

public class Imprimir extends Thread {
	private boolean imprimido = false;
	private Com com1;				 
	private boolean ErrorCBarras=false;
	private boolean Error=false;
	
	private AppletImp applet;
	private String s;
	private String p;
	private String callback;
	
	Imprimir(AppletImp _applet, String _s, String _p, String _callback){
		applet = _applet;
		s=_s;
		p=_p;
		callback=_callback;
	}

	/**
	 * Se encarga de formatear el texto para admisión por las impresoras de tickets
	 * y enviarlo al puerto.
	 */
	@Override
	public void run(){
		try {
			String cm="";
			boolean b=false;
			
			Parameters parameters = new Parameters();
			parameters.setPort(p); 
			parameters.setBaudRate(Baud._9600);
		  
			com1 = new Com (parameters);
			
			System.out.println("<Env\u00edo de datos>");

			CasosDefinidos cDef=new CasosDefinidos();
			ComandoDecimal cD= new ComandoDecimal();
			ComandoHexadecimal cH= new ComandoHexadecimal();
			CodigoBarras cB= new CodigoBarras();
			
	    	for(int i=0;i<s.toCharArray().length;i++)
			{
				if(s.toCharArray()[i]=='[')
				{
					i++;
					while(s.toCharArray()[i]!=']' && s.toCharArray()[i]!=':')
					{
						cm+=s.toCharArray()[i];
						i++;
					}
					// Skips the ']' or ':' that ended the command name, so i now points at its
					// payload or at the text after it.
					i++;
					cm=cm.trim();

					b=cDef.CDefinidos(cm,com1);
					if(!b)b=cD.ComanDecimal(cm,com1);					
					if(!b)b=cH.ComanHexadecimal(cm,com1);
					if(!b)
					{
						int j=cB.CodBarras(cm,s,i,com1);
						ErrorCBarras=cB.errorCBarras();
						// A returned index beyond i means the barcode handler consumed the
						// payload, so i jumps to it.
						if(j>i)
						{
							i=j;
							if(!ErrorCBarras) b=true;
							else Error=true;
						}
					}
					
						if(!b)
							{System.out.println("Comando '"+cm+"' no existe o no esta bien implementado."+"\n");Error=true;}
						else {imprimido=true;}
						cm="";b=false;
				}
				if(i<s.toCharArray().length) 
				{
					if(s.toCharArray()[i]=='[')
					{
						// Stepping back lets the loop's i++ land on this '[' again, so
						// back-to-back commands are both parsed.
						i--;
					}else
					{
						com1.sendSingleData(s.toCharArray()[i]);
						System.out.print(s.toCharArray()[i]);
						imprimido=true;
					}
				}
			}
			if(imprimido){
				com1.sendSingleData(10);
				com1.sendSingleData(13);
			}
			System.out.println("\n<Fin del env\u00edo>");
			
		} catch (Exception e){
			Error=true;
		}
		applet.callback(this, p, callback);
	}
	
	
	public boolean imprimido(){
		return imprimido;
	}
	
	public boolean errorCBarras(){
		return ErrorCBarras;
	}
	
	public boolean error(){
		return Error;
	}
	

  /**
   * Para cerrar el puerto de comunicaciones, un único puerto en este caso.
   */
	public void cerrarPuerto(){
		// If the port was never opened, com1 is null, and the resulting exception is only printed.
		try {
			com1.close();
			System.out.println("Puerto cerrado.");
		} catch (Exception e){
			e.printStackTrace();
		}
	}


		
}

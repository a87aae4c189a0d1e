import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Cada impresión va a una impresora hecha con socat, que escribe en un fichero cada byte que recibe.
 */
public class AppletImpTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private boolean devuelto;
	private String salida;
	private byte[] recibido;

	/**
	 * Llama a imprimir como la página, con el puerto de la impresora o con otroPuerto si no es null,
	 * y espera la llamada a la página y los bytes esperados.
	 */
	private void imprimir(String datos, String otroPuerto, int esperados) throws Exception {
		File puerto = new File(tmp.getRoot(), "impresora"), ticket = new File(tmp.getRoot(), "ticket.bin");
		puerto.delete();
		ticket.delete();
		Process socat = new ProcessBuilder("socat", "-u", "pty,raw,echo=0,link="+puerto+",ignoreeof", "CREATE:"+ticket).start();
		PrintStream antes = System.out;
		try {
			for(int i=0;i<50 && !puerto.exists();i++) Thread.sleep(100);
			// Sólo se guarda lo que se escribe desde otro hilo: la impresión no debe bloquear a la página.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Thread pagina = Thread.currentThread();
			System.setOut(new PrintStream(new FilterOutputStream(out){
				@Override
				public void write(int b) throws IOException {
					if(Thread.currentThread()!=pagina) super.write(b);
				}
			}, true));
			devuelto = new AppletImp().imprimir(datos, otroPuerto==null ? puerto.getPath() : otroPuerto, "fin");
			for(int i=0;i<30 && devuelto && !out.toString().contains("fin(");i++) Thread.sleep(100);
			salida = out.toString();
			for(int i=0;i<30 && ticket.length()<esperados;i++) Thread.sleep(100);
			Thread.sleep(200);
			recibido = Files.readAllBytes(ticket.toPath());
		} finally {
			System.setOut(antes);
			socat.destroy();
			socat.waitFor();
		}
	}

	/**
	 * Imprime datos y comprueba los bytes exactos que llegan y la llamada a la página.
	 */
	private void comprobar(String datos, String llamada, int... esperados) throws Exception {
		imprimir(datos, null, esperados.length);
		byte[] bytes = new byte[esperados.length];
		for(int i=0;i<bytes.length;i++) bytes[i]=(byte)esperados[i];
		assertArrayEquals(datos, bytes, recibido);
		assertTrue(devuelto);
		assertTrue(salida, salida.contains("fin("+llamada+")"));
	}

	@Test
	public void elAppletSeMuestra() throws Exception {
		AppletImp applet = new AppletImp();
		BufferedImage imagen = new BufferedImage(150, 40, BufferedImage.TYPE_INT_RGB);
		applet.paint(imagen.getGraphics());
		int pintados = 0;
		for(int x=25;x<150;x++) for(int y=0;y<40;y++) if(imagen.getRGB(x, y)!=0xFF000000) pintados++;
		assertTrue(pintados>50);
	}

	@Test
	public void imprimeElTextoYAvisaALaPagina() throws Exception {
		comprobar("Hola", "true, false, false", 72,111,108,97,10,13);
	}

	@Test
	public void rechazaUnPuertoQueNoExiste() throws Exception {
		imprimir("Hola", "/nonexistent", 0);
		assertFalse(devuelto);
		assertEquals(0, recibido.length);
		assertFalse(salida, salida.contains("fin("));
	}

	@Test
	public void comandosConNombre() throws Exception {
		comprobar("[INICIAR][CENTRO]Hola[CORTAR]", "true, false, false", 27,64,27,97,1,72,111,108,97,29,86,0,10,13);
	}

	@Test
	public void bytesEnDecimalYHexadecimal() throws Exception {
		comprobar("[27 64]A", "true, false, false", 27,64,65,10,13);
		comprobar("[0x1B 0x40]A", "true, false, false", 27,64,65,10,13);
	}

	@Test
	public void codigosDeBarras() throws Exception {
		comprobar("[CODE128Bs:ABC]", "true, false, false", 29,72,2,29,104,75,29,107,73,5,123,66,65,66,67,0,10,13);
		comprobar("[CODE128C:2100123456]", "true, false, false", 29,72,2,29,104,100,29,107,73,5,123,67,12,34,56,0,10,13);
	}

	@Test
	public void comandosConError() throws Exception {
		comprobar("[XYZ]Hola", "true, false, true", 72,111,108,97,10,13);
		comprobar("B[27 300]", "true, false, true", 66,10,13);
		comprobar("B[0x1G]", "true, false, true", 66,10,13);
		comprobar("[CODE128As:abc]", "false, true, true");
		comprobar("[CODE128Bs:"+"A".repeat(99)+"]x", "true, true, true", 120,10,13);
		comprobar("[CODE128C:X100123456]x", "true, true, true", 120,10,13);
	}
}

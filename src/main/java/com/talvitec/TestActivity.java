/*
 * Builds one of five receipt pages from the launching Intent's string extras, shows a bitmap
 * preview of it, and lets the user print it or share it as plain text. onCreate first reads the
 * extras into label strings, most prefixed with a newline, and then the "PrintKey" extra picks
 * which generator lays them out into a Page. The Page is rendered asynchronously, and the
 * resulting Bitmap is stored in a field that the print button reads. The share button builds its
 * text separately, mostly from the raw extra values rather than from the Page.
 */
package com.talvitec;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.talvitec.databinding.ActivityTestBinding;
import com.talvitec.model.BitmapGeneratorBhugtanPatrak;
import com.talvitec.model.BitmapGeneratorDemoAuctionJava;
import com.talvitec.model.BitmapGeneratorDemoJava;
import com.talvitec.model.BitmapGeneratorDemoTaulJava;
import com.talvitec.model.BitmapGeneratorTokenParchi;
import com.paytm.printgenerator.BitmapReceiverCallback;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.printer.PrintStatusCallBack;
import com.paytm.printgenerator.printer.PrintStatusEnum;
import com.paytm.printgenerator.printer.Printer;

import androidx.appcompat.app.AppCompatActivity;

public class TestActivity extends AppCompatActivity {
    /**
     * View binding inflated in onCreate; the click listeners and the bitmap callback reach the
     * preview image and both buttons through it.
     */
    ActivityTestBinding binding;
    /**
     * Null until generateBitmapAsync reports success, and then holds the rendered receipt; the
     * print button reads this field when clicked.
     */
    Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Selects the receipt layout below and the share text; it is dereferenced with equals and
        // no null check, so the Intent must carry it.
        String PRINT = getIntent().getStringExtra("PrintKey");
        String  receiptType = getIntent().getStringExtra("receiptType");
        // A failed print is shown in a toast; success needs no word, the receipt comes out.
        PrintStatusCallBack callback = new PrintStatusCallBack() {
            @Override
            public void onFailure(String s, PrintStatusEnum printStatusEnum) {
                Toast.makeText(TestActivity.this, "Print failed: " + printStatusEnum.name(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String s) {
            }
        };
        // For Gate Pass
        String Gatepassone = receiptType != null && receiptType.equals("Duplicate")
                ? "प्रवेश पर्ची - डुप्लिकेट कॉपी"
                : "प्रवेश पर्ची";
        String mandiName = getIntent().getStringExtra("mandiName");
        // Every layout prints mandiName, so a missing extra falls back to a fixed demo name rather
        // than printing the text null.
        if(mandiName==null)mandiName ="डेमो मंडी,(जिला-Bhopal)";

        String Gatepasstwo = "\n कार्यालय कृषि उपज मंडी समिति";
        String GatePassthree = mandiName+"\n(उपविधि 16(1)(ख) के अन्तर्गत)";
        String gatePassNo = getIntent().getStringExtra("gatePassNo");
        String Gatepassfour = "\n";
        // An ID of at least nine characters is split after its ninth character, e.g. "ABCDEFGHI12"
        // becomes "ABCDEFGHI-12"; a shorter non-null ID makes substring throw
        // StringIndexOutOfBoundsException.
        if (gatePassNo !=null)
                 Gatepassfour += gatePassNo.substring(0, 9) + "-" +gatePassNo.substring(9);

        String  gatepassDate = getIntent().getStringExtra("gatepassDate");
        // Most extras below are concatenated without a null check, so a missing one appears in the
        // page as the text null.
        String Gatepassfive = "\n"+gatepassDate;

        String farmerName = getIntent().getStringExtra("farmerName");
        String Gatepasssix ="\n"+farmerName;

        String fatherHusbandName = getIntent().getStringExtra("fatherHusbandName");
        String Gatepassseven ="\n"+fatherHusbandName;

        String fAddress = getIntent().getStringExtra("fAddress");
        // A missing address leaves a blank line rather than the text null, so the following fields
        // keep their positions.
        String Gatepasseight = fAddress != null ? "\n"+fAddress : "\n";

        String mobileNoFarmer = getIntent().getStringExtra("mobileNoFarmer");
        String Gatepassnine = "\n"+mobileNoFarmer;
        String commodityName = getIntent().getStringExtra("commodityName");
        String Gatepassten = "\n"+commodityName;
        String qty = getIntent().getStringExtra("qty");
        String Gatepasseleven = "\n"+qty;
        String vehicleName = getIntent().getStringExtra("vehicleName");
        String Gatepasstwelve ="\n"+vehicleName;
        String vehicleEntryFee = getIntent().getStringExtra("vehicleEntryFee");
        // With no entry fee extra, the page shows 00 instead of an empty value.
        String Gatepassthirteen = vehicleEntryFee != null ? "\n" + vehicleEntryFee : "\n00";

        // Copy label for auction, weighing and payment receipts
        String copyType = "Duplicate".equals(receiptType) ? "डुप्लिकेट कॉपी" : "ओरिजिनल कॉपी";

        //For Auction
        String Auctionone = "प्रारूप-एक\nअनुबन्ध-पत्रक,";
        String Auctiontwo = "कार्यालय कृषि उपज मंडी समिति,";
        String Auctionthree = mandiName;
        String Auctionfour = "(उपविधि 16 (4) के अन्तर्गत)";
        String aucutionDate = getIntent().getStringExtra("auctionDate");

        String Auctionfive = "\n"+aucutionDate;

        String gatePassNoo = getIntent().getStringExtra("auctionID");
        String Auctionsix = "\n";
        // The same auctionID extra is used twice: hyphenated here for the page, and unchanged in
        // Auctionseven and in the share text.
        if (gatePassNoo != null) Auctionsix += gatePassNoo.substring(0, 9) + "-" + gatePassNoo.substring(9);

        String aucID =getIntent().getStringExtra("auctionID");
        String Auctionseven = "\n"+aucID;
        String gatepassDateAuction = getIntent().getStringExtra("gatepassDate");
        String Auctionnine =  "\n"+gatepassDateAuction;
        String farmerNameAuction = getIntent().getStringExtra("farmerName");
        String Auctionten =  "\n"+farmerNameAuction;
        String tradersName = getIntent().getStringExtra("tradersName");
        String Auctioneleven =  "\n"+tradersName;
        String tradersComName = getIntent().getStringExtra("tradersComName");
        String Auctionthirteen =  "\n"+tradersComName;
        String maanNumber = getIntent().getStringExtra("maanNumber");
        String Auctionfourteen =  "\n"+maanNumber;
        String commodityNameAuction = getIntent().getStringExtra("variety_Name");
        String Auctionfifteen =  "\n"+commodityNameAuction;
        String anumanitmatra = getIntent().getStringExtra("anumanitmatra");
        String Auctionsixteen =  "\n"+anumanitmatra;
        String finalPrice = getIntent().getStringExtra("FinalPrice");
        String Auctionseventeen =  "\n"+finalPrice;



        String tdrLicNo = getIntent().getStringExtra("tdrLicNo");
        String Auctionnineteen =  "\n"+tdrLicNo;//Trader's licence No.

        String villageN = getIntent().getStringExtra("VillageNAME");
        String Auctiontwenty = "\n" + villageN;
        String farmerMobile = getIntent().getStringExtra("FarmerMobile");
        String Auctiontwentyone = "\n" + farmerMobile;

        String operatorName = getIntent().getStringExtra("OperatorName");
        String Auctiontwentytwo = "\n" + operatorName;

        //For Taul
        // PRARUP-Teen
        //taul parchi
        String taulkramank = getIntent().getStringExtra("taulKramnk");
        String Taulone = "प्रारूप-तीन\nतौल पर्ची-" + copyType;
        String Taultwo = "\n कार्यालय कृषि उपज मंडी समिति,";
        String Taulthree = mandiName;
        String TaulSection = "(उपविधि 17 (3) के अंतर्गत)";
        String Taulfour ="\n";
        // The weighing number uses the same nine-character split rule, with the same
        // minimum-length precondition.
        if(taulkramank !=null)
            Taulfour += taulkramank.substring(0, 9) + "-" +taulkramank.substring(9);
        String taulDate = getIntent().getStringExtra("taulDate");
        String Taulfive = "\n"+taulDate;

        String farmerNametaul= getIntent().getStringExtra("farmerName");
        String Taulsix = "\n"+farmerNametaul;
        String traderotaulName= getIntent().getStringExtra("tradersName");
        String Taulsven = "\n"+traderotaulName;

        String maanNumberTaul= getIntent().getStringExtra("MaanNo");
        String Taulegiht = "\n"+maanNumberTaul;
        String fashal= getIntent().getStringExtra("commodityName");
        String variteyTaul= getIntent().getStringExtra("varietyName");
        // Crop and variety share one line, joined by a slash, e.g. "Wheat/Lokwan".
        String Taulnine = "\n"+fashal +"/"+variteyTaul;
        String givenTauljan = getIntent().getStringExtra("actualWeight");
        String Taulten = "\n"+givenTauljan;
        String auctionTaulRate= getIntent().getStringExtra("auctionRate");
        String Taulela = "\n"+auctionTaulRate;
        String tulavatiId= getIntent().getStringExtra("Tulavati_ID");
        String Taulbar = "\n"+tulavatiId;

        //Bhugtan Patrak
        // PRARUP-CHAR
        String anubandKrmnk= getIntent().getStringExtra("anubandKarmank");
        String bhugtanKramnk= getIntent().getStringExtra("bhugtanKarmank");
        String bhugtanDate= getIntent().getStringExtra("bhugtanDinak");
        String firmName= getIntent().getStringExtra("farmerName");
        String farmerMob= getIntent().getStringExtra("farmerMobile");
        String fasalBha= getIntent().getStringExtra("fasal");
        String Weightis= getIntent().getStringExtra("weight");
        String ratePerQv= getIntent().getStringExtra("rate");
        String per= getIntent().getStringExtra("paymentMode");
        String rsPratibha = getIntent().getStringExtra("bhugtanRashi");
        String firmNameh = getIntent().getStringExtra("tradersComName");
        String maanNoh = getIntent().getStringExtra("maanNumber");
        String tradersNameh = getIntent().getStringExtra("tradersName");

        String PrartupCharBone = "प्रारुप-चार\nभुगतान पत्रक-" + copyType;
        String Bhtwo = "कार्यालय कृषि उपज मंडी समिति,";
        String Bhthree = mandiName;
        String Bhsection = "(धारा 37(2),उपविधि 17(4),17(5) के अन्तर्गत)";

        String BhFive =  "\n"+bhugtanDate;
        String Anubandkramank = "";
        // Unlike the other split IDs, this starts empty and gets its leading newline only in
        // BhFour, so a missing contract number gives a bare blank line.
        if (anubandKrmnk != null) Anubandkramank += anubandKrmnk.substring(0, 9) + "-" + anubandKrmnk.substring(9);
        String BhFour =  "\n"+Anubandkramank;
        String BhFourTeen = "\n" + bhugtanKramnk;
        String BhSix =  "\n"+firmName;
        String BhSeven =  "\n"+farmerMob;
        String   BhEight="\n"+fasalBha;
        String   BhNine="\n"+Weightis;
        String   BhTen="\n"+ratePerQv;
        String   BheLeven="\n"+per;
        String   BhTwelve="\n"+rsPratibha;
        String   BhThiteen="\n"+firmNameh;
        String   Bhfourteen="\n"+maanNoh;
        String   Bhfifteen="\n"+tradersNameh;

        //For Token
        String TokenOne = "टोकन पर्ची - ओरिजिनल कॉपी";
        String TokenTwo = "कार्यालय कृषि उपज मंडी समिति,";
        String TokenThree = mandiName;
        String tokanIdN = getIntent().getStringExtra("TokanID");
        String tokenID = "\n" + tokanIdN;
        String tokenNo = getIntent().getStringExtra("TokenNo");
        String TokenFour = "\n" + tokenNo;
        String  tokenDate = getIntent().getStringExtra("TokenDate");
        String TokenFive = "\n" + tokenDate;
        String NaamOperator = getIntent().getStringExtra("OperatorName");
        String TokenSix = "\n" + NaamOperator;


        // Exactly one branch below assigns page, and each one also decides whether the share
        // button is visible.
        Page page;
        if (PRINT.equals("GATEPASS")) {
            binding.btnShare.setVisibility(View.VISIBLE);
            // The gate-pass generator takes sixteen strings; the last three are passed empty.
            page = BitmapGeneratorDemoJava.getDemoPage(Gatepassone, Gatepasstwo, GatePassthree, Gatepassfour, Gatepassfive, Gatepasssix, Gatepassseven, Gatepasseight, Gatepassnine, Gatepassten, Gatepasseleven, Gatepasstwelve, Gatepassthirteen,"","","");
        } else if (PRINT.equals("AUCTION")) {
            binding.btnShare.setVisibility(View.VISIBLE);
            page = BitmapGeneratorDemoAuctionJava.getDemoPage(copyType, Auctionone, Auctiontwo, Auctionthree, Auctionfour,Auctionfive, Auctionsix, Auctionseven, Auctionnine, Auctionten, Auctionthirteen, Auctionnineteen, Auctionfourteen, Auctionfifteen, Auctionsixteen, Auctionseventeen, Auctioneleven, Auctiontwenty, Auctiontwentyone, Auctiontwentytwo);
        } else if (PRINT.equals("TOKEN_PARCHI")){
            // The token layout is the only one that hides the share button, because the share
            // listener builds no text for it.
            binding.btnShare.setVisibility(View.GONE);
            page = BitmapGeneratorTokenParchi.getDemoPage(TokenOne, TokenTwo, TokenThree, tokenID, TokenFour, TokenFive, TokenSix,"","","");
        } else if (PRINT.equals("BHUGTAN_PATRAK")) {
            binding.btnShare.setVisibility(View.VISIBLE);
            page = BitmapGeneratorBhugtanPatrak.getDemoPage(PrartupCharBone, Bhtwo, Bhthree, Bhsection, BhFour, BhFourTeen,    BhFive,      BhSix,   BhSeven, BhEight,  BhNine,   BhTen,    BheLeven, BhTwelve,  BhThiteen,   Bhfourteen, Bhfifteen, "");
        }
        else {
            binding.btnShare.setVisibility(View.VISIBLE);
            page = BitmapGeneratorDemoTaulJava.getDemoPage(Taulone,Taultwo,Taulthree,TaulSection,Taulfour,Taulfive,Taulsix,Taulsven,Taulegiht,Taulnine,Taulten,Taulela,Taulbar,"","");
        }
        // Rendering runs asynchronously and reports back through the callback, so the preview and
        // the bitmap field stay empty until onSuccess runs.
        Printer.Companion.generateBitmapAsync(page, new BitmapReceiverCallback() {
            @Override
            public void onFailure(String str) {
                Toast.makeText(TestActivity.this, str, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // Stored on the activity so the print listener, which is registered before
                // rendering finishes, can find the finished bitmap later.
                TestActivity.this.bitmap = bitmap;
                binding.imageView.setImageBitmap(bitmap);
            }
        });
        binding.btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field once into a local variable, so the null check and the print call
                // use the same bitmap; a click before rendering succeeds does nothing.
                Bitmap bitmap2 = bitmap;
                if (bitmap2 != null) {
                    // Passes the callback built earlier, so a failed print shows the failure
                    // status name in a toast.
                    Printer.Companion.print(bitmap2, "temp", TestActivity.this, callback);
                }
            }
        });
         binding.btnShare.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Starts empty; it stays empty for any PrintKey not matched below, and an empty
                 // string is then sent.
                 String shareString = "";
                 // Unlike the printed page, the share text uses the raw gatePassNo without the
                 // hyphen and leaves out the address and the entry fee.
                 if (PRINT.equals("GATEPASS")) {
                    shareString = Gatepassone+","+Gatepasstwo+"\n"+GatePassthree
                             +",\nप्रवेश पर्ची क्रंमाक :" + gatePassNo + "\nदिनाँक :" + gatepassDate + "\nकृषक का नाम :" + farmerName
                             + "\nकृषक के पिता/पति का नाम:" + fatherHusbandName
                             + "\nकृषक का मोबाइल नंबर:" + mobileNoFarmer
                             + "\nफसल :" + commodityName
                             + "\nअनुमानित मात्रा (क्विंटल):" + qty
                             + "\nवाहन एवं नंबर:" + vehicleName;
                 }
                 if (PRINT.equals("AUCTION")) {
                     shareString = Auctionone+Auctiontwo+"\n"+Auctionthree
                             + "\nदिनाँक :" + aucutionDate + "\nअनुबन्ध-पत्रक/ सौदा पत्रक क्र.:" + aucID
                             + "\nकृषक का नाम :" + farmerNameAuction
                             + "\nकृषक ग्राम: " + villageN
                             + "\nकृषक मोबाइल: " + farmerMobile
                             + "\nकृषि उपज का नाम: " + commodityNameAuction
                             + "\nअनुमानित मात्रा: " + anumanitmatra + "\nघोष विक्रय में पाप्त अधिकतम दर (रू. में): "
                             + finalPrice + "\nक्रेता या उसके फर्म का नाम:" + tradersComName + "\nक्रेता का मान न.:" +
                             maanNumber +
                             "\nक्रेता :" + tradersName + "\nकर्मचारी का नाम: " + operatorName;
                 }
                 // The share text is built only for the exact value "TAUL", even though the
                 // weighing page is printed for every unmatched key.
                 if (PRINT.equals("TAUL")){
                     shareString = Taulone + Taultwo + Taulthree + "\nतौल/अनुबंध/प्रवेश पर्ची क्र.: " + taulkramank
                             + "\nदिनाँक: " + taulDate + "\nविक्रेता/कृषक: " + farmerNametaul
                             + "\nक्रेता: " + traderotaulName + "\nक्रेता मान न.: " + maanNumberTaul + "\nफसल एवं किस्म: " + fashal + "/" + variteyTaul
                             + "\nवास्तविक वजन(क्विंटल में): " + givenTauljan
                             + "\nदर (रुपये प्रति क्विंटल में ): " + auctionTaulRate + "\nतुलावटी: " + tulavatiId;

                 }
                 if (PRINT.equals("BHUGTAN_PATRAK")){
                     // This text uses the raw contract number, and it takes the firm name from the
                     // tradersComName extra read for the auction layout.
                     shareString = PrartupCharBone + "\n" + Bhtwo + "\nअनुबंध क्रंमाक :" + anubandKrmnk
                             + "\nभुगतान क्रंमाक :" + bhugtanKramnk + "\nभुगतान दिनाँक :" + bhugtanDate + "\nफर्म का नाम :" + tradersComName
                             + "\nफसल:" + fasalBha
                             + "\nवा. वज\u093cन:" +Weightis + "\nदर प्रति क्विंटल:" +ratePerQv
                             + "\nभुगतान की गई राशि(रु.):" + rsPratibha;
                 }

                 // Builds a plain-text send Intent that carries shareString as its EXTRA_TEXT.
                 Intent share = new Intent(Intent.ACTION_SEND);
                 share.setType("text/plain");

                 // Fixing the package sends the Intent straight to that single app instead of
                 // showing a chooser.
                 share.setPackage("com.whatsapp");

                 share.putExtra(Intent.EXTRA_TEXT, shareString);

                 // If that app is not installed, startActivity throws ActivityNotFoundException;
                 // the catch turns this into a toast instead of a crash.
                 try {
                     startActivity(share);
                 } catch (Exception ex) {
                     Toast.makeText(TestActivity.this, "Can't share to whatsApp", Toast.LENGTH_LONG).show();
                 }

             }
         });
    }

}

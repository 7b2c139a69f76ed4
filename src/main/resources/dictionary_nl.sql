-- Stand-in for a full Dutch lexicon, which no registry serves: a small sample of nouns, verb forms
-- and synsets (municipal, insurance and order handling) with hypernyms and frequencies.
CREATE TABLE noun(singular TEXT, plural TEXT);
-- the forms of one verb share an id, the infinitive first
CREATE TABLE verb(id INTEGER, form TEXT);
-- freq: the synset's own count; the dictionary sums it over the synsets below
CREATE TABLE synset(id INTEGER PRIMARY KEY, hypernym INTEGER, freq INTEGER);
CREATE TABLE word(synset INTEGER, word TEXT);
INSERT INTO noun VALUES ('factuur','facturen'),('rekening','rekeningen'),('aanvraag','aanvragen'),
('verzoek','verzoeken'),('vergunning','vergunningen'),('formulier','formulieren'),('brief','brieven'),
('besluit','besluiten'),('beslissing','beslissingen'),('polis','polissen'),('verzekering','verzekeringen'),
('document','documenten'),('product','producten'),('artikel','artikelen'),('goed','goederen'),
('pakket','pakketten'),('banaan','bananen'),('vrucht','vruchten'),('persoon','personen'),('klant','klanten'),
('burger','burgers'),('aanvrager','aanvragers'),('medewerker','medewerkers'),('leverancier','leveranciers'),
('bestelling','bestellingen'),('order','orders'),('betaling','betalingen'),('claim','claims'),
('melding','meldingen'),('gemeente','gemeenten'),('gegeven','gegevens'),('adres','adressen'),('schade','schades');
INSERT INTO verb VALUES (1,'controleren'),(1,'controleer'),(1,'controleert'),(1,'controleerde'),(1,'gecontroleerd'),
(2,'checken'),(2,'check'),(2,'checkt'),(2,'gecheckt'),(3,'toetsen'),(3,'toets'),(3,'toetst'),(3,'getoetst'),
(4,'beoordelen'),(4,'beoordeel'),(4,'beoordeelt'),(4,'beoordeeld'),(5,'versturen'),(5,'verstuur'),(5,'verstuurt'),
(5,'verstuurd'),(6,'verzenden'),(6,'verzend'),(6,'verzendt'),(6,'verzonden'),(7,'sturen'),(7,'stuur'),(7,'stuurt'),
(7,'gestuurd'),(8,'leveren'),(8,'lever'),(8,'levert'),(8,'geleverd'),(9,'betalen'),(9,'betaal'),(9,'betaalt'),
(9,'betaald'),(10,'registreren'),(10,'registreer'),(10,'registreert'),(10,'geregistreerd'),(11,'invoeren'),
(11,'ingevoerd'),(12,'archiveren'),(12,'archiveer'),(12,'gearchiveerd'),(13,'opstellen'),(13,'opgesteld'),
(14,'beslissen'),(14,'beslis'),(14,'beslist'),(15,'goedkeuren'),(15,'goedgekeurd'),(16,'afwijzen'),
(16,'afgewezen'),(17,'aanvragen'),(17,'aangevraagd'),(18,'bestellen'),(18,'bestel'),(18,'bestelt'),(18,'besteld'),
(19,'ontvangen'),(19,'ontvang'),(19,'ontvangt'),(20,'melden'),(20,'meld'),(20,'meldt'),(20,'gemeld'),
(21,'verwerken'),(21,'verwerk'),(21,'verwerkt'),(22,'eten'),(22,'eet'),(22,'gegeten');
INSERT INTO synset VALUES (1,NULL,10),(2,1,20),(3,2,30),(4,3,40),(5,3,30),(6,3,20),(7,3,15),(8,3,25),(9,3,20),
(10,3,10),(11,3,10),(12,2,40),(13,12,15),(14,2,20),(15,14,15),(16,15,5),(17,1,50),(18,17,40),(19,17,30),
(20,17,10),(21,17,25),(22,17,10),(23,1,20),(24,23,30),(25,23,30),(26,23,15),(27,23,15),(28,1,20),(29,28,20),
(30,1,20),(31,30,20),(32,30,15),(33,1,10),
(100,NULL,10),(101,100,20),(102,101,40),(103,101,30),(104,100,10),(105,104,40),(106,104,25),(107,104,30),
(108,100,10),(109,108,30),(110,108,15),(111,108,15),(112,100,20),(113,112,20),(114,112,15),(115,100,15),
(116,115,20),(117,100,20),(118,100,10),(119,100,15),(120,100,15);
INSERT INTO word VALUES (1,'entiteit'),(2,'object'),(3,'document'),(4,'factuur'),(4,'rekening'),(5,'aanvraag'),
(5,'verzoek'),(6,'vergunning'),(7,'formulier'),(8,'brief'),(9,'besluit'),(9,'beslissing'),(10,'polis'),
(11,'verzekering'),(12,'product'),(12,'artikel'),(12,'goed'),(13,'pakket'),(14,'voedsel'),(15,'vrucht'),
(16,'banaan'),(17,'persoon'),(18,'klant'),(19,'burger'),(20,'aanvrager'),(21,'medewerker'),(22,'leverancier'),
(23,'handeling'),(24,'bestelling'),(24,'order'),(25,'betaling'),(26,'claim'),(27,'melding'),(28,'organisatie'),
(29,'gemeente'),(30,'informatie'),(31,'gegeven'),(32,'adres'),(33,'schade'),
(100,'doen'),(101,'onderzoeken'),(102,'controleren'),(102,'checken'),(102,'toetsen'),(103,'beoordelen'),
(104,'overdragen'),(105,'versturen'),(105,'verzenden'),(105,'sturen'),(106,'leveren'),(107,'betalen'),
(108,'vastleggen'),(109,'registreren'),(109,'invoeren'),(110,'archiveren'),(111,'opstellen'),(112,'beslissen'),
(113,'goedkeuren'),(114,'afwijzen'),(115,'aanvragen'),(116,'bestellen'),(117,'ontvangen'),(118,'eten'),
(119,'melden'),(120,'verwerken');

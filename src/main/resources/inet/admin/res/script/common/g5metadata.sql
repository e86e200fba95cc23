-- Metadane G5 (ewidencja gruntow i budynkow, SWDE): kategoria, grupa i podstawowe kody
insert into CategoryTbl(c_id, c_name, c_desc, c_order) values(1, 'Ewidencja', 'Ewidencja gruntow i budynkow', 0);
insert into GroupTbl(c_id, c_name, c_category_id, c_desc, c_order) values(1, 'EGBiL', 1, 'EGBiL', 0);
insert into CodeTbl(c_id, c_group_id, c_flags, c_name, c_desc, c_type, c_zoom_from, c_zoom_to, c_order) values(1, 1, 0, 'G5JEW', 'Jednostka ewidencyjna', 3, 0, -1, 1);
insert into CodeTbl(c_id, c_group_id, c_flags, c_name, c_desc, c_type, c_zoom_from, c_zoom_to, c_order) values(2, 1, 0, 'G5OBR', 'Obreb ewidencyjny', 3, 0, -1, 2);
insert into CodeTbl(c_id, c_group_id, c_flags, c_name, c_desc, c_type, c_zoom_from, c_zoom_to, c_order) values(3, 1, 0, 'G5DZE', 'Dzialka ewidencyjna', 3, 1500, -1, 3);
insert into CodeTbl(c_id, c_group_id, c_flags, c_name, c_desc, c_type, c_zoom_from, c_zoom_to, c_order) values(4, 1, 0, 'G5KLU', 'Kontur klasyfikacyjny', 3, 1500, -1, 4);
insert into CodeTbl(c_id, c_group_id, c_flags, c_name, c_desc, c_type, c_zoom_from, c_zoom_to, c_order) values(5, 1, 0, 'G5BUD', 'Budynek', 3, 1500, -1, 5);
insert into CodeTbl(c_id, c_group_id, c_flags, c_name, c_desc, c_type, c_zoom_from, c_zoom_to, c_order) values(6, 1, 0, 'G5UDZ', 'Udzial we wlasnosci', 5, -1, -1, 6);
insert into CodeTbl(c_id, c_group_id, c_flags, c_name, c_desc, c_type, c_zoom_from, c_zoom_to, c_order) values(7, 1, 0, 'G5UDW', 'Udzial we wladaniu', 5, -1, -1, 7);
-- uprawnienia grupy administracyjnej do metadanych G5
insert into RightTbl(c_instance_id, c_instance_type, c_right, c_right_group_id) select c_id, 2, 3, 1 from CategoryTbl where c_id = 1;
insert into RightTbl(c_instance_id, c_instance_type, c_right, c_right_group_id) select c_id, 3, 3, 1 from GroupTbl where c_id = 1;
insert into RightTbl(c_instance_id, c_instance_type, c_right, c_right_group_id) select c_id, 4, 3, 1 from CodeTbl where c_group_id = 1;
